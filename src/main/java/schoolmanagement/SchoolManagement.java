/*
 * Entry point. It installs the JTattoo Aluminium look and feel, then builds the KeyFormat window.
 */
package schoolmanagement;

import java.io.IOException;
import java.sql.SQLException;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class SchoolManagement extends javax.swing.JFrame {

    public static void main(String[] args) throws ClassNotFoundException, SQLException, InstantiationException, IllegalAccessException, IOException, UnsupportedLookAndFeelException, Exception {

        // This runs before any Swing component is created so that they all use this look and feel.
        // It throws if the class is not on the classpath.
        UIManager.setLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
        new KeyFormat();
    }

}
