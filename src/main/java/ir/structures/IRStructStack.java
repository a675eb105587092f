/*
 * A deque of IRStruct that adds no members.
 */
package ir.structures;

import java.util.ArrayDeque;

public class IRStructStack extends ArrayDeque<IRStruct> {
}
