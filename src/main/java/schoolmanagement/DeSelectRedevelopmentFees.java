/*
 * Sets fees_status to 0 in redevelopment_fees for month_id 1 through 12 when an instance is
 * created, through the stmt inherited from jdbc. The constructor runs one UPDATE per month in
 * ascending order, and each new statement replaces the last one in the query field. Any
 * SQLException leaves the constructor at that month, so earlier months are already reset and later
 * ones are not.
 */
package schoolmanagement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

public class DeSelectRedevelopmentFees extends jdbc implements ActionListener{
/**
 * Starts as the month 1 statement; the constructor reuses this field for each later month.
 */
String query="update redevelopment_fees set fees_status=0 where month_id=1";
    DeSelectRedevelopmentFees() throws ClassNotFoundException, SQLException{
    stmt.execute(query);
    
        query="update redevelopment_fees set fees_status=0 where month_id=2";
    
        stmt.execute(query);
    
        query="update redevelopment_fees set fees_status=0 where month_id=3";
    
        stmt.execute(query);
        
        query="update redevelopment_fees set fees_status=0 where month_id=4";
        
        stmt.execute(query);
        
        query="update redevelopment_fees set fees_status=0 where month_id=5";
        
        stmt.execute(query);
        
        query="update redevelopment_fees set fees_status=0 where month_id=6";
        
        stmt.execute(query);
        
        query="update redevelopment_fees set fees_status=0 where month_id=7";
        
        stmt.execute(query);
        
        query="update redevelopment_fees set fees_status=0 where month_id=8";
        
        stmt.execute(query);
        
        query="update redevelopment_fees set fees_status=0 where month_id=9";
        
        stmt.execute(query);
        
        query="update redevelopment_fees set fees_status=0 where month_id=10";
        
        stmt.execute(query);
        
        query="update redevelopment_fees set fees_status=0 where month_id=11";
        
        stmt.execute(query);
        
        query="update redevelopment_fees set fees_status=0 where month_id=12";
        
        // This is the last of the twelve updates, and no row count is checked, so a month with no
        // rows is not reported.
        stmt.execute(query);
        
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
     
}
