/*
 * Starts the JavaFX runtime once, runs the program's own start on the FX thread and keeps the main
 * page, then drives pin rows, buttons and the combo box and checks the texts, alerts, clipboard
 * and log that result. Every view access goes through fx or fxRun, which queue work on the FX
 * thread and wait for it. All tests share one program instance, the window list and the captured
 * output, so clearRowsAndDialogs resets rows and alerts before each test.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.*;
import javafx.scene.input.Clipboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the running program through its own start, its layouts and its views. */
class GeneratorMakrTest {
    /**
     * Standard output is pointed here once and never reset, so the buffer holds every Log line of
     * the whole run and tests can only search it with contains.
     */
    static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    static b4xmainpage page;

    /**
     * The FutureTask returns an exception from the FX thread as an ExecutionException from get,
     * and a job that never runs fails after 20 seconds instead of hanging. Called from the FX
     * thread itself, it would block that thread while the job waits in the queue behind it.
     */
    static <T> T fx(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        Platform.runLater(task);
        return task.get(20, TimeUnit.SECONDS);
    }

    static void fxRun(Runnable job) throws Exception {
        fx(() -> { job.run(); return null; });
    }

    @BeforeAll
    static void start() throws Exception {
        // Auto-flush puts each println into the buffer at once, so a log line is there as soon as
        // the FX job that wrote it ends.
        System.setOut(new PrintStream(log, true));
        // The toolkit can be started only once per JVM, which is why this runs in BeforeAll.
        Platform.startup(() -> {});
        // Keeps the FX runtime running when windows are hidden, such as the alerts closed before
        // each test, so later runLater calls still run.
        Platform.setImplicitExit(false);
        fxRun(() -> {
            try {
                // A Stage must be made on the FX thread. The checked exception is wrapped because
                // a Runnable cannot throw it.
                new main().start(new Stage());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        page = b4xpages._mainpage();
    }

    @BeforeEach
    void clearRowsAndDialogs() throws Exception {
        fxRun(() -> {
            // Ports 0 to 7 become letters A to H, and each has pins 0 to 7, so all 64 rows are
            // reset. Labels are left as they are.
            for (int port = 0; port < 8; port++)
                for (int pin = 0; pin < 8; pin++)
                    for (Node view : row((char) ('A' + port) + "" + pin).getChildren())
                        if (view instanceof CheckBox box) box.setSelected(false);
                        else if (view instanceof TextField field) field.setText("");
            // Hides alerts left by an earlier test, so that dialogs().get(0) finds the new one.
            dialogs().forEach(d -> d.getScene().getWindow().hide());
        });
    }

    /** The pin row of a pin such as "B3". */
    static Pane row(String pin) {
        // Child 0 of a port panel is its header, so pin digit n is child n + 1. For B3 that is
        // panel 1, child 4, the row labelled PB3.
        return (Pane) page._csv._getpanel(pin.charAt(0) - 'A').GetView(pin.charAt(1) - '0' + 1).getObject();
    }

    /**
     * Row children: 1 is input, 2 output, 3 pull-up, 4 the macro field and 6 the comment field.
     * Call this on the FX thread.
     */
    static void set(String pin, boolean in, boolean out, boolean pullUp, String macro, String comment) {
        List<Node> views = row(pin).getChildren();
        ((CheckBox) views.get(1)).setSelected(in);
        ((CheckBox) views.get(2)).setSelected(out);
        ((CheckBox) views.get(3)).setSelected(pullUp);
        ((TextField) views.get(4)).setText(macro);
        ((TextField) views.get(6)).setText(comment);
    }

    /**
     * An alert is recognised by the DialogPane at the root of its window's scene.
     */
    static List<DialogPane> dialogs() {
        return Window.getWindows().stream().filter(w -> w.getScene().getRoot() instanceof DialogPane)
                .map(w -> (DialogPane) w.getScene().getRoot()).toList();
    }

    static Button button(String id) {
        return (Button) ((Stage) Window.getWindows().get(0)).getScene().lookup("#" + id);
    }

    /** Clicks btn1 and gives page 2's macro and set-up texts. */
    static String[] generate() throws Exception {
        // fire runs btn1's action handler synchronously, so both texts are read after it has
        // filled page 2.
        return fx(() -> {
            button("btn1").fire();
            return new String[] {page._p2._textmacro.getText(), page._p2._textconfig.getText()};
        });
    }

    @Test
    void startShowsEightColouredPortPanels() throws Exception {
        fxRun(() -> {
            Stage stage = (Stage) Window.getWindows().get(0);
            assertEquals("Generator Makr", stage.getTitle());
            assertEquals(List.of("Atmega328", "Atmega32", "Attiny13"), ((ComboBox<?>) stage.getScene().lookup("#combobox1")).getItems());
            assertEquals(8, page._csv._getsize());
            // Panel 1 is port B. Child 0 is its header, whose child 4 holds the port name and
            // whose background holds the port colour.
            Pane portB = (Pane) page._csv._getpanel(1).getObject();
            Pane header = (Pane) portB.getChildren().get(0);
            assertEquals("PORTB", ((Label) header.getChildren().get(4)).getText());
            assertEquals(Color.rgb(241, 247, 145), header.getBackground().getFills().get(0).getFill());
            Pane fourthRow = (Pane) portB.getChildren().get(4);
            assertEquals(7, fourthRow.getChildren().size());
            assertEquals("PB3", ((Label) fourthRow.getChildren().get(0)).getText());
        });
    }

    @Test
    void choosingAMicrocontrollerLogsIt() throws Exception {
        // The selection raises combobox1's handler through the listener LayoutBuilder added. Its
        // Log line is in the buffer once fxRun returns.
        fxRun(() -> ((ComboBox<?>) button("btn1").getScene().lookup("#combobox1")).getSelectionModel().select(1));
        assertTrue(log.toString().contains("sel: Atmega32"));
    }

    @Test
    void macroNameIsUpperCasedWhenItsFieldLosesFocus() throws Exception {
        TextField macro = fx(() -> (TextField) row("C2").getChildren().get(4));
        // The window must have focus before requestFocus changes a field's focused property. The
        // loop waits for that up to 50 times 100 ms.
        fxRun(() -> macro.getScene().getWindow().requestFocus());
        for (int i = 0; i < 50 && !fx(() -> macro.getScene().getWindow().isFocused()); i++)
            Thread.sleep(100);
        fxRun(() -> {
            macro.requestFocus();
            macro.setText("led");
        });
        // Moving focus to the comment field, child 6, makes the macro field lose focus, which
        // raises its focus handler with false.
        fxRun(() -> row("C2").getChildren().get(6).requestFocus());
        assertEquals("LED", fx(macro::getText));
    }

    @Test
    void macroNameStartingWithADigitOpensAWarning() throws Exception {
        fxRun(() -> ((TextField) row("A1").getChildren().get(4)).setText("1led"));
        // MsgboxAsync only shows the alert and returns, so the warning is open once the text
        // change has been handled.
        DialogPane warning = fx(() -> dialogs().get(0));
        assertEquals("Uwaga!", fx(() -> ((Stage) warning.getScene().getWindow()).getTitle()));
        assertEquals("Pierwsza litera nazwy makra nie może zawierać znaków specjalnych ani liczb", warning.getContentText());
    }

    @Test
    void emptiedOrLetterMacroNameOpensNoWarning() throws Exception {
        fxRun(() -> {
            ((TextField) row("A1").getChildren().get(4)).setText("led");
            ((TextField) row("A1").getChildren().get(4)).setText("");
        });
        assertEquals(0, fx(() -> dialogs().size()));
    }

    @Test
    void button1SaysHelloWorld() throws Exception {
        fxRun(() -> button("button1").fire());
        DialogPane hello = fx(() -> dialogs().get(0));
        assertEquals("Hello world!", hello.getContentText());
        assertEquals("B4X", fx(() -> ((Stage) hello.getScene().getWindow()).getTitle()));
    }

    @Test
    void generateBuildsMacrosAndSetUpAndRebuildsThemOnTheNextClick() throws Exception {
        fxRun(() -> {
            set("B0", false, true, false, "", "");
            set("B5", false, true, false, "LED", "on");
            set("D2", true, false, true, "BTN", "");
            set("D3", false, true, false, "", "");
        });
        String[] text = generate();
        // Worked example: B0 and B5 are outputs and B5 is named LED, so DDRB gets PB0 and LED.
        // D3's output gives PD3 in DDRD. D2 is an input with pull-up named BTN, so PORTD gets BTN.
        assertEquals("DDRB|=(1<<PB0)|(1<<LED);\nDDRD|=(1<<PD3);\nPORTD|=(1<<BTN);\n", text[1]);
        // Each named pin gets a padded define, with its comment after a tab. Inputs get a _LOW
        // test of the PIN register, and outputs get _SET, _RST and _TOG lines.
        assertEquals("/*********** Makra ***********/\n\n"
                + "#define  LED      PB5\t//on\n#define  BTN      PD2\n\n"
                + "#define  BTN_LOW  !(PIND & (1<<BTN))  \n"
                + "#define  PB0_SET  PORTB|=   (1<<PB0)  \n#define  PB0_RST  PORTB&=  ~(1<<PB0)  \n#define  PB0_TOG  PORTB^=   (1<<PB0)  \n"
                + "#define  LED_SET  PORTB|=   (1<<LED)  \n#define  LED_RST  PORTB&=  ~(1<<LED)  \n#define  LED_TOG  PORTB^=   (1<<LED)  \n"
                + "#define  PD3_SET  PORTD|=   (1<<PD3)  \n#define  PD3_RST  PORTD&=  ~(1<<PD3)  \n#define  PD3_TOG  PORTD^=   (1<<PD3)  \n"
                + "/*********** Koniec makr automatycznych ***********/\n", text[0]);
        Stage page2 = fx(() -> (Stage) ((Node) page._p2._textmacro.getObject()).getScene().getWindow());
        assertTrue(page2.isShowing());
        assertEquals("Generator Makr", page2.getTitle());
        assertEquals(page2.getScene().getHeight(), fx(() -> ((Region) page2.getScene().lookup("#pane1")).getPrefHeight()));

        // Clearing B0's output before a second click checks that the texts are rebuilt, not
        // appended to.
        fxRun(() -> set("B0", false, false, false, "", ""));
        text = generate();
        assertEquals("DDRB|=(1<<LED);\nDDRD|=(1<<PD3);\nPORTD|=(1<<BTN);\n", text[1]);
        // The limit -1 keeps trailing empty parts, so the number of parts minus one counts the
        // header. A result of 1 means it appears once.
        assertEquals(1, text[0].split("Makra \\*", -1).length - 1);
        assertFalse(text[0].contains("PB0"));
    }

    @Test
    void pullUpsAndInputsOnSeveralPortsUsePinNamesAndKeepACommentsSlashes() throws Exception {
        fxRun(() -> {
            set("A1", true, false, true, "", "");
            set("C0", false, false, true, "KEY", "//key");
        });
        String[] text = generate();
        // A1 has no macro name, so PA1 is used. KEY replaces PC0, and a pull-up alone is enough
        // for a PORT line.
        assertEquals("PORTA|=(1<<PA1);\nPORTC|=(1<<KEY);\n", text[1]);
        assertTrue(text[0].contains("#define  PA1_LOW  !(PINA & (1<<PA1))"));
        // A comment that already starts with // gets no second pair.
        assertTrue(text[0].contains("#define  KEY      PC0\t//key\n"));
    }

    @Test
    void noPinTickedGivesAnEmptySetUp() throws Exception {
        assertEquals("", generate()[1]);
    }

    @Test
    void copyButtonsPutTheTextsOnTheClipboard() throws Exception {
        fxRun(() -> set("B1", false, true, false, "", ""));
        String[] text = generate();
        // Firing the button and reading the clipboard happen in one FX job, since the system
        // clipboard is read on that thread.
        assertEquals(text[0], fx(() -> { button2("cpymacro").fire(); return Clipboard.getSystemClipboard().getString(); }));
        assertEquals(text[1], fx(() -> { button2("cpyini").fire(); return Clipboard.getSystemClipboard().getString(); }));
    }

    @Test
    void hoverOverACopyButtonShowsTheHint() throws Exception {
        generate();
        for (String[] b : new String[][] {{"cpymacro", "Makra"}, {"cpyini", "Inicjalizacja"}}) {
            // Moving over a copy button puts the hint in place of its label, and leaving restores
            // the label.
            fxRun(() -> mouse(button2(b[0]), MouseEvent.MOUSE_MOVED));
            assertEquals("Kopiuj do schowka", fx(() -> button2(b[0]).getText()));
            fxRun(() -> mouse(button2(b[0]), MouseEvent.MOUSE_EXITED));
            assertEquals(b[1], fx(() -> button2(b[0]).getText()));
        }
    }

    static Button button2(String id) {
        return (Button) ((Node) page._p2._textmacro.getObject()).getScene().lookup("#" + id);
    }

    static void mouse(Region target, javafx.event.EventType<MouseEvent> type) {
        // The event is fired straight at the node at (5, 5) with no button down, so the handlers
        // LayoutBuilder set run without a real pointer.
        target.fireEvent(new MouseEvent(type, 5, 5, 5, 5, null, 0, false, false, false, false,
                false, false, false, false, false, false, null));
    }
}
