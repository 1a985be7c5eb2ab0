/*
 * Sizes pane1 to fill the whole layout width and height, then splits it into a left half for
 * textmacro and a right half for textconfig. It then centers cpyini and cpymacro horizontally over
 * those halves. Each step reads positions set by earlier steps, so the order matters.
 */
package b4j.example.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_p2lay {

    public static void LS_general(LayoutBuilder.LayoutData data, int width, int height, float scale) {

        data.get("pane1").setLeft((int) (0 * height));
        data.get("pane1").setPrefWidth((int) (1.0 * width - 0.0 * height));
        data.get("pane1").setTop((int) (0 * width));
        data.get("pane1").setPrefHeight((int) (1.0 * height - 0.0 * width));
        data.get("textmacro").setLeft((int) (data.get("pane1").getLeft()));
        data.get("textmacro").setPrefWidth((int) (data.get("pane1").getPrefWidth() / 2.0));
        data.get("textconfig").setPrefWidth((int) (data.get("pane1").getPrefWidth() / 2.0));
        // Right-aligns textconfig inside pane1; with pane1 at left 0 and width 800, its width is
        // 400 and its left is 0 + 800 - 400 = 400.
        data.get("textconfig").setLeft((int) ((data.get("pane1").getLeft() + data.get("pane1").getPrefWidth() - data.get("textconfig").getPrefWidth())));
        data.get("cpyini").setLeft((int) ((data.get("textconfig").getLeft() + data.get("textconfig").getPrefWidth() / 2.0 - data.get("cpyini").getPrefWidth() / 2.0)));
        data.get("cpymacro").setLeft((int) ((data.get("textmacro").getLeft() + data.get("textmacro").getPrefWidth() / 2.0 - data.get("cpymacro").getPrefWidth() / 2.0)));
    }
}
