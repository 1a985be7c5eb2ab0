// Stand-in for the library module b4xcollections: the pages only hold a field of this type.
package b4j.example;

public class b4xcollections {
}
