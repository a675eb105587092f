/*
 * A deque of IdRefTable that adds no members.
 */
package ir.id_refs;

import java.util.ArrayDeque;

public class IdRefTableStack extends ArrayDeque<IdRefTable> {
}
