/*
 * Vertically centers tfmacro within the height of cbpullup, then aligns tkom's vertical center
 * with tfmacro's.
 */
package b4j.example.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_lay2 {

    public static void LS_general(LayoutBuilder.LayoutData data, int width, int height, float scale) {

        data.get("tfmacro").setTop((int) ((data.get("cbpullup").getPrefHeight() / 2.0 - data.get("tfmacro").getPrefHeight() / 2.0)));
        // Must run after tfmacro's top is set, because it reads that new top.
        data.get("tkom").setTop((int) ((data.get("tfmacro").getTop() + data.get("tfmacro").getPrefHeight() / 2.0 - data.get("tkom").getPrefHeight() / 2.0)));

    }
}
