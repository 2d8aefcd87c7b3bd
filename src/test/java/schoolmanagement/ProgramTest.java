/*
 * Prepares and resets the program's surroundings for each test and gives tests ways to drive its
 * Swing windows. Order matters: @BeforeClass fills resources/ and starts one watcher thread,
 * @Before then disposes leftover windows, resets the watcher's inputs and rebuilds the database,
 * and only then does the test body run on the event thread. A test sets answer or chosenFile
 * before the click that opens a dialog, since the watcher copies them when it first sees that
 * dialog. The other helpers search the component tree, run SQL on short-lived connections and fill
 * the login, class and student forms.
 */
package schoolmanagement;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Base of the tests. They run in target/test-work (Surefire's working directory), where the
 * program finds its own resources/ folder: the images copied from the project, empty output
 * folders and a database made anew from schema.sql before each test. A watcher closes the
 * program's dialogs, records their messages, answers confirmations with {@link #answer} and file
 * choosers with {@link #chosenFile} (null cancels). Test bodies run on the event thread, so a
 * dialog's modal loop has begun before the watcher closes it.
 */
@RunWith(ProgramTest.OnEdt.class)
public abstract class ProgramTest {

    /** Runs each test method on the event thread. */
    public static class OnEdt extends BlockJUnit4ClassRunner {
        public OnEdt(Class<?> type) throws InitializationError {
            super(type);
        }

        @Override
        protected org.junit.runners.model.Statement methodInvoker(FrameworkMethod method, Object test) {
            org.junit.runners.model.Statement body = super.methodInvoker(method, test);
            return new org.junit.runners.model.Statement() {
                @Override
                public void evaluate() throws Throwable {
                    // A one-slot array the lambda can write into; catching inside keeps
                    // invokeAndWait from wrapping the failure, and rethrowing on the runner thread
                    // hands JUnit the original assertion error.
                    Throwable[] thrown = new Throwable[1];
                    SwingUtilities.invokeAndWait(() -> {
                        try {
                            body.evaluate();
                        } catch (Throwable t) {
                            thrown[0] = t;
                        }
                    });
                    if (thrown[0] != null) {
                        throw thrown[0];
                    }
                }
            };
        }
    }

    /** The showing frame with this title. */
    static JFrame frame(String title) {
        // First showing JFrame whose title matches exactly; fail throws, so the null return only
        // satisfies the compiler.
        for (Window w : Window.getWindows()) {
            if (w instanceof JFrame && w.isShowing() && title.equals(((JFrame) w).getTitle())) {
                return (JFrame) w;
            }
        }
        fail("no frame \"" + title + "\" is showing");
        return null;
    }


    /**
     * Maven passes the project root as basedir; without it the folder two levels up from
     * target/test-work is taken.
     */
    static final File PROJECT = new File(System.getProperty("basedir", "../.."));
    /**
     * A relative file URL, so the H2 files sit under the work folder's resources/database.
     */
    static final String URL = "jdbc:h2:file:resources/database/test";
    /**
     * Appended to by the watcher thread while test code reads it; a copy-on-write list lets the
     * test iterate while the watcher appends.
     */
    static final List<String> messages = new CopyOnWriteArrayList<>();
    /**
     * volatile so the watcher thread sees a value the test has just set.
     */
    static volatile int answer = JOptionPane.OK_OPTION;
    static volatile File chosenFile;
    /**
     * Static and started only when null, so every test class in the JVM shares one watcher.
     */
    private static Thread watcher;

    @BeforeClass
    public static void prepareWorkFolder() throws Exception {
        // Copies the project's picture folders, overwriting, so a banner or other image changed by
        // an earlier class is restored; the source folders must exist, as listFiles returns null
        // for a missing one.
        for (String folder : new String[]{"images", "Tabimages"}) {
            new File("resources/" + folder).mkdirs();
            for (File f : new File(PROJECT, "resources/" + folder).listFiles()) {
                Files.copy(f.toPath(), new File("resources/" + folder, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Output folders are created when missing but never emptied, so files from earlier tests
        // remain.
        for (String folder : new String[]{"database", "FeesSlip", "IdentityCard", "TransferCertificate", "MarkSheet"}) {
            new File("resources/" + folder).mkdirs();
        }
        if (watcher == null) {
            watcher = new Thread(ProgramTest::watchDialogs, "dialog watcher");
            watcher.setDaemon(true);
            watcher.start();
        }
    }

    @Before
    public void freshDatabase() throws Exception {
        // Runs on the runner thread, so window work is posted to the event thread; disposing
        // leftovers keeps frame() and window() from finding a previous test's windows.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing()) {
                    w.dispose();
                }
            }
        });
        messages.clear();
        // Defaults: OK for confirmations and a cancelled file chooser.
        answer = JOptionPane.OK_OPTION;
        chosenFile = null;
        try (Connection c = DriverManager.getConnection(URL, "sa", "<DB_PASSWORD>"); Statement s = c.createStatement()) {
            // Dropping every object and replaying the schema resets rows and counters, so ids such
            // as the first student's 1 repeat in every test.
            s.execute("DROP ALL OBJECTS");
            s.execute("RUNSCRIPT FROM '" + new File(PROJECT, "resources/database/schema.sql").getAbsolutePath() + "'");
        }
    }

    /**
     * Scans showing JDialogs every 30 ms; the identity set records each option pane and chooser
     * already answered, so each gets one answer however many passes see it.
     */
    private static void watchDialogs() {
        Set<Object> handled = Collections.newSetFromMap(new IdentityHashMap<>());
        while (true) {
            for (Window w : Window.getWindows()) {
                if (!(w instanceof JDialog) || !w.isShowing()) {
                    continue;
                }
                JOptionPane pane = find(w, JOptionPane.class);
                if (pane != null && handled.add(pane)) {
                    // String.valueOf turns a non-text message into its toString and a null into
                    // "null".
                    messages.add(String.valueOf(pane.getMessage()));
                    // answer is copied now, so a later change by the test cannot alter what this
                    // dialog receives; setting the pane's value closes its dialog, posted to the
                    // event thread whose modal loop keeps dispatching.
                    int value = answer;
                    SwingUtilities.invokeLater(() -> pane.setValue(value));
                } else if (pane != null) {
                    // Still showing after its answer: hidden again, in case the first close came
                    // before the dialog was fully open.
                    SwingUtilities.invokeLater(() -> w.setVisible(false));
                }
                JFileChooser chooser = find(w, JFileChooser.class);
                if (chooser != null && handled.add(chooser)) {
                    // The choice is fixed when the chooser is first seen: null cancels, and any
                    // file is selected and approved whatever its type.
                    File file = chosenFile;
                    SwingUtilities.invokeLater(() -> {
                        if (file == null) {
                            chooser.cancelSelection();
                        } else {
                            chooser.setSelectedFile(file);
                            chooser.approveSelection();
                        }
                    });
                }
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Depth-first, parent before children, in getComponents order; returns c itself when it
     * matches and null when nothing does.
     */
    static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every component of the type inside c, in the order they were added. */
    static <T> List<T> all(Component c, Class<T> type) {
        // Same walk as find, but collecting every match; indexes tests use, as in fields.get(3),
        // depend on this order.
        List<T> found = new ArrayList<>();
        if (type.isInstance(c)) {
            found.add(type.cast(c));
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                found.addAll(all(child, type));
            }
        }
        return found;
    }

    /**
     * First JButton whose text equals the given text exactly; fail throws when there is none.
     */
    static JButton button(Component c, String text) {
        for (JButton b : all(c, JButton.class)) {
            if (text.equals(b.getText())) {
                return b;
            }
        }
        fail("no button \"" + text + "\"");
        return null;
    }

    /** The one visible window of the given type, such as InterFace. */
    static <T> T window(Class<T> type) {
        // First showing instance in Window.getWindows order; windows disposed in freshDatabase no
        // longer count.
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return type.cast(w);
            }
        }
        fail("no " + type.getSimpleName() + " window is showing");
        return null;
    }

    /**
     * Passes when any message recorded since the last clear contains part, so older messages count
     * too unless the test cleared them.
     */
    static void assertMessage(String part) {
        for (String m : messages) {
            if (m.contains(part)) {
                return;
            }
        }
        fail("no message contains \"" + part + "\"; messages: " + messages);
    }

    /**
     * The path must be a regular file holding at least one byte.
     */
    static void assertFileWritten(String path) {
        File f = new File(path);
        assertTrue(path + " was not written", f.isFile() && f.length() > 0);
    }

    /**
     * A new connection on each call; callers close it with try-with-resources.
     */
    static Connection db() throws SQLException {
        return DriverManager.getConnection(URL, "sa", "<DB_PASSWORD>");
    }

    /** The first column of the first row, or null when there is no row. */
    static Object value(String sql, Object... params) throws SQLException {
        // Parameters bind in order from index 1; only the first row's first column is read, and
        // the result set closes with the statement.
        try (Connection c = db(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    static int count(String sql, Object... params) throws SQLException {
        // Any numeric column type is accepted through Number; a query with no row makes value
        // return null and intValue then throws NullPointerException.
        return ((Number) value(sql, params)).intValue();
    }

    static void execute(String sql, Object... params) throws SQLException {
        // For statements with no result to read, such as inserts and updates.
        try (Connection c = db(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ps.execute();
        }
    }

    /** Logs in through the login window, as a person would. */
    static LogIn logIn(int userIndex, String password) throws Exception {
        // Index 0 is the user account and 1 the administrator, as the login tests use them; the
        // form is returned so the caller can check whether the login window is still showing.
        LogIn login = new LogIn();
        login.cmb_login_user.setSelectedIndex(userIndex);
        login.txt_password.setText(password);
        login.btnLogin.doClick();
        return login;
    }

    /** The user window, opened through LogIn with the README's user password. */
    static InterFace userWindow() throws Exception {
        logIn(0, "user");
        return window(InterFace.class);
    }

    /** Adds a class through Setting → Add Class; returns its class_id. */
    static int addClass(String name) throws Exception {
        AddClass ac = new AddClass();
        ac.txt_class_name.setText(name);
        ac.btn_add_class.doClick();
        // The id is read back by name, so with two classes of one name it is the first row's id.
        return count("select class_id from class where class_name=?", name);
    }

    /** Adds a student through Add & Update → Add, in the class at combo index classIndex; returns its id. */
    static int addStudent(String name, int classIndex) throws Exception {
        // The next id is read from the form before the click, as the form shows it in advance;
        // every required field is filled and the mobile number has 10 digits so the form passes
        // its checks.
        AddStudent as = new AddStudent();
        as.stdname.setText(name);
        as.cmb_class_name.setSelectedIndex(classIndex);
        as.stdaddr.setText("1 Main Road");
        as.stdparent.setText("Father of " + name);
        as.stdmother.setText("Mother of " + name);
        as.lastschoolname.setText("First School");
        as.stdmobile.setText("9876543210");
        int id = Integer.parseInt(as.stdid.getText());
        as.btn_add_std.doClick();
        return id;
    }
}
