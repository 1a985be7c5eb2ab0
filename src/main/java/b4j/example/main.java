package b4j.example;

import javafx.application.Application;
import javafx.stage.Stage;

/**
 * The program's start: its stage goes to b4xpages, which creates and shows the main page.
 */
public class main extends Application {
public static void main(String[] args) {
launch(args);
}
@Override
public void start(Stage stage) throws Exception {
b4xpages._start(stage);
}
}
