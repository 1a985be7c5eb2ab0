// Stand-in for the runtime's JFX: Clipboard_2, the system clipboard.
package anywheresoftware.b4j.objects;

import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;

public class JFX {
    public final ClipboardWrapper Clipboard_2 = new ClipboardWrapper();

    public static class ClipboardWrapper {
        public void SetString(String text) {
            ClipboardContent content = new ClipboardContent();
            content.putString(text);
            Clipboard.getSystemClipboard().setContent(content);
        }
    }
}
