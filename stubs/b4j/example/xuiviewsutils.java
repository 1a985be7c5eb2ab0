// Stand-in for the library module xuiviewsutils: the pages only hold a field of this type.
package b4j.example;

public class xuiviewsutils {
}
