/*
 * Structure kinds, one for each IRStruct subclass's constructor.
 */
package ir.structures;

public enum IRStructType {
    MODULE, FUNCTION, IF_ELSE, IF, LOOP
}
