/*
 * Checks start-up and login: a fresh database is treated as expired and asks for a key, each
 * account opens its own window, a password for the other account is refused, and passwords are
 * stored hashed, with a plain stored password rehashed at its first login.
 */
package schoolmanagement;

import java.awt.Frame;

import javax.swing.JLabel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartAndLoginTest extends ProgramTest {

    @Test
    public void freshDatabaseIsExpiredAndAsksForAKey() throws Exception {
        // Constructing KeyFormat on the seeded database shows the expiry message, answered by the
        // watcher, and then the key window.
        KeyFormat start = new KeyFormat();
        assertMessage("software is expired Please Buy");
        assertTrue(start.key.isShowing());
        assertEquals("Add KEY", start.key.getTitle());
        assertEquals("Serial: 51002026", ((JLabel) start.key_panel.getComponent(0)).getText());

        messages.clear();
        // An empty key is refused with one message, and the stored row id=1 keeps its seeded
        // value.
        start.btn_key_update.doClick();
        assertEquals("[Please Enter Key]", messages.toString());
        assertEquals("qa!3456123", value("select dest from data where id=1"));
    }

    @Test
    public void userLogsInToTheUserWindow() throws Exception {
        LogIn login = logIn(0, "user");
        InterFace main = window(InterFace.class);
        assertFalse(login.login.isShowing());
        assertEquals(9, main.tabbedpane1.getTabCount());
    }

    @Test
    public void administratorLogsInToTheAdministratorWindow() throws Exception {
        logIn(1, "admin");
        boolean shown = false;
        for (Frame f : Frame.getFrames()) {
            // |= looks at every frame, so any showing frame titled Administrator is enough.
            shown |= f.isShowing() && f.getTitle().equals("Administrator");
        }
        assertTrue(shown);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // Each password works only with its own account: the administrator's password on index 0
        // and the user's on index 1 are both refused and the login window stays.
        LogIn login = logIn(0, "admin");
        assertEquals("[Password Incorrect.]", messages.toString());
        login.cmb_login_user.setSelectedIndex(1);
        login.txt_password.setText("user");
        login.btnLogin.doClick();
        assertEquals("[Password Incorrect., Password Incorrect.]", messages.toString());
        assertTrue(login.login.isShowing());
    }

    @Test
    public void passwordsAreStoredHashedAndOldPlainOnesAreHashedAtLogin() throws Exception {
        // Neither seeded row holds its password in plain text, yet both logins below succeed.
        assertEquals(0, count("select count(*) from usr where password='user'"));
        assertEquals(0, count("select count(*) from adm where password='admin'"));
        assertFalse(logIn(0, "user").login.isShowing());
        assertFalse(logIn(1, "admin").login.isShowing());
        // A plain stored password still logs in once; that login rewrites it, so no plain row
        // remains and the same password works again against the new value.
        execute("update usr set password='old' where user_id=1");
        assertFalse(logIn(0, "old").login.isShowing());
        assertEquals(0, count("select count(*) from usr where password='old'"));
        assertFalse(logIn(0, "old").login.isShowing());
        // No dialog appeared during any of these logins.
        assertEquals("[]", messages.toString());
    }

    @Test
    public void mainFrameIsBuiltWithItsButton() throws Exception {
        button(new MainFrame(), "Login");
    }
}
