/**
 * Holds two Node references; the constructor replaces the initializer-created Nodes with the given
 * ones, including null.
 */
public final class Pair
{
  public Node first = new Node(),
              second = new Node();

 public Pair(Node first, Node second)
 {
   this.first = first;
   this.second = second;
 }
}
