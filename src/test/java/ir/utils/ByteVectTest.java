/*
 * Checks that add carries into the next byte, so 255 plus 1 gives 256, and that both vectors it
 * was called on stay unchanged.
 */
package ir.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteVectTest {

    @Test
    public void addCarriesIntoTheNextByteAndLeavesItsVectorUnchanged() {
        final ByteVect zero = new ByteVect(3, (byte) 0);
        final ByteVect max = zero.add((byte) 0xFF);
        assertEquals("256", max.add((byte) 1).toString());
        assertEquals("255", max.toString());
        assertEquals("0", zero.toString());
    }
}
