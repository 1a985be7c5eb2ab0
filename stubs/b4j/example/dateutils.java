// Stand-in for the library module dateutils: the pages only hold a field of this type.
package b4j.example;

public class dateutils {
}
