/*
 * Checks that the tables exp and data both exist through the connection metadata, and that each
 * holds at least one row. count3 and count4 record that a table exists, and count1 and count2
 * record that it has rows. The login and KeyFormat windows open only when all four flags are 1.
 * Otherwise a message says the database does not exist.
 */
package schoolmanagement;

import java.io.IOException;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class TableExist extends jdbc {

    String query;
    javax.swing.JFrame tableexist;
    int count1 = 0, count2 = 0, count3 = 0, count4 = 0;

    TableExist() throws ClassNotFoundException, SQLException, IOException {
        DatabaseMetaData dbm = con.getMetaData();
        ResultSet tables = dbm.getTables(null, null, "exp", null);
        if (tables.next()) {
            count3 = 1;
            query = "select * from exp";
            rs = stmt.executeQuery(query);
            if (rs.next()) {
                count1 = 1;
            }
        }
        tables.close();
        tables = dbm.getTables(null, null, "data", null);

        if (tables.next()) {
            count4 = 1;
            query = "select * from data";
            rs = stmt.executeQuery(query);
            if (rs.next()) {
                count2 = 1;
            }
        }
        tables.close();
        System.out.println(count1);
        System.out.println(count2);
        if (count1 == 0 || count2 == 0 || count3 == 0 || count4 == 0) {
            JOptionPane.showMessageDialog(null, "Database does not exist.");
        } else {
            new LogIn();
            new KeyFormat();
        }

    }
}
