// Stand-in for the library module b4xpages: each page in its own window, the main page in the program's
// stage; raises B4XPage_Created once per page and B4XPage_Appear each time a page is shown.
package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.util.HashMap;
import javafx.scene.Scene;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

public class b4xpages {
    private static final HashMap<String, B4AClass.ImplB4AClass> pages = new HashMap<>();
    private static final HashMap<Object, Stage> stages = new HashMap<>();

    /** Creates the main page in the program's stage and shows it. */
    public static void _start(Stage stage) throws Exception {
        b4xmainpage page = new b4xmainpage();
        page._initialize(null);
        _addpage("MainPage", page);
        create(page, stage, 760, 700);
        stage.show();
    }

    private static void create(B4AClass.ImplB4AClass page, Stage stage, double width, double height) {
        Pane root = new Pane();
        stage.setScene(new Scene(root, width, height));
        stages.put(page, stage);
        page.ba.raiseEvent2(null, false, "B4XPage_Created", false,
                AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), root));
    }

    public static void _addpage(String id, B4AClass.ImplB4AClass page) {
        pages.put(id.toLowerCase(), page);
    }

    /** Shows the page's window, making it on first use. */
    public static void _showpage(String id) {
        B4AClass.ImplB4AClass page = pages.get(id.toLowerCase());
        if (!stages.containsKey(page))
            create(page, new Stage(), 900, 600);
        stages.get(page).show();
        page.ba.raiseEvent2(null, false, "B4XPage_Appear", false);
    }

    public static void _settitle(Object page, String title) {
        stages.get(page).setTitle(title);
    }

    public static b4xmainpage _mainpage() {
        return (b4xmainpage) pages.get("mainpage");
    }
}
