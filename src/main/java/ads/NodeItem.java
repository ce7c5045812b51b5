/*
 * Singly linked node: next chains nodes, each holding a label and values.
 */
package ads;

public class NodeItem {
    public NodeItem next;
    public String label;
    public String[] values;

}
