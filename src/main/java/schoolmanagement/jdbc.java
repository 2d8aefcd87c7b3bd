package schoolmanagement;

import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

public class jdbc
{
    ResultSet rs;
    Statement stmt;
    // One connection shared by every window that extends or creates a jdbc, opened by the first
    // of them. InterFace opens its own.
    static java.sql.Connection con;
    
    jdbc() throws ClassNotFoundException, SQLException 
    {
        Class.forName("org.h2.Driver");
        if (con == null)
            con=DriverManager.getConnection("jdbc:h2:file:resources/database/test","sa","<DB_PASSWORD>");
        stmt=con.createStatement();
    }

    // Ends a transaction on the shared connection: what was not committed is undone, and the
    // connection goes back to auto-commit for the other windows.
    void endTransaction()
    {
        try {
            con.rollback();
            con.setAutoCommit(true);
        } catch (SQLException ex) {
            Logger.getLogger(jdbc.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
