/*
 * Subclasses jdbc with an empty constructor, and never assigns the query field.
 */
package schoolmanagement;

import java.sql.SQLException;

public class MarksTotal extends jdbc {
    String query;
    
    MarksTotal() throws ClassNotFoundException, SQLException{
    }
}
