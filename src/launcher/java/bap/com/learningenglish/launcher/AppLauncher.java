/*
 * Runs the app end to end from a plain main method. main hands the class to JUnit so that the
 * Robolectric runner prepares the Android environment for start. start points both API base URLs
 * at a local StubServer, builds MainActivity and pumps the main looper until the episode list has
 * rows. It then prints the toolbar, the drawer menu and the row texts, and draws the window into a
 * PNG, stopping the server in a finally block.
 */
package bap.com.learningenglish.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import bap.com.learningenglish.R;
import bap.com.learningenglish.feature.mainpage.MainActivity;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: the stand-in servers of stubs/ on this machine, then the
 * launcher activity under Robolectric (through MainApplication, as the manifest names it). Waits
 * until the first feature's episodes are listed, prints the screen and writes a screenshot.
 * Not a test: run it with `mvn -q test-compile exec:exec`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        // Going through JUnit lets @RunWith pick the Robolectric runner; calling start() directly
        // would run without an Android environment.
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit code is 0 only when start returned normally, and System.exit ends the JVM even
        // while threads the app started are still alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(new File("stubs/data"));
        // These are set before the activity is built, so code that reads them during startup gets
        // the local server's address.
        System.setProperty("learningenglish.api.url", server.url());
        System.setProperty("learningenglish.translate.url", server.url());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = null;
            // The loop runs at most 300 rounds. Each round sleeps 50 ms of real time so worker
            // threads can progress, then advances the paused main looper by 50 ms so the results
            // they posted run. 300 × 50 ms is the 15 s the message names.
            for (int i = 0; i < 300 && (list == null || list.getChildCount() == 0); i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
                // The lookup is repeated each round because findViewById returns null until the
                // list is in the view hierarchy.
                list = activity.findViewById(R.id.recycler_view_episode);
            }
            if (list == null || list.getChildCount() == 0) {
                throw new IllegalStateException("No episodes were listed within 15 s");
            }

            System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
            System.out.println("Drawer:");
            printMenu(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu(), "  ");
            System.out.println("Rows:");
            // Only the rows the RecyclerView has laid out are its children, not every adapter
            // item.
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder texts = new StringBuilder();
                collectTexts(list.getChildAt(i), texts);
                System.out.println("  " + (i + 1) + ". " + texts);
            }

            View root = activity.getWindow().getDecorView();
            // createBitmap throws if the decor view was laid out with a zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File shot = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + shot.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Each submenu level adds two spaces, so an item inside a submenu prints four spaces deep.
     */
    private static void printMenu(Menu menu, String indent) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            System.out.println(indent + item.getTitle());
            if (item.hasSubMenu()) {
                printMenu(item.getSubMenu(), indent + "  ");
            }
        }
    }

    /**
     * The walk is depth-first. An invisible or gone view hides its whole subtree, empty texts are
     * skipped, and " | " goes only between entries: texts "Ep 1" and " 3 min " give "Ep 1 | 3
     * min".
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(texts.length() > 0 ? " | " : "").append(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
