/*
 * Sets fees_status to 0 in anual_fees for month_id 1 through 12 when the object is constructed,
 * through the stmt inherited from jdbc. The twelve UPDATE statements run one after another in
 * month order, each written into the shared query field before it is executed. A SQLException from
 * any of them ends the constructor at that month, and the months after it are left unchanged.
 */
package schoolmanagement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

public class DeSelectAnualFees extends jdbc implements ActionListener {
    /**
     * Starts as the month 1 statement; the constructor reuses this field for each later month.
     */
    String query="update anual_fees set fees_status=0 where month_id=1";
    DeSelectAnualFees() throws ClassNotFoundException, SQLException{
    stmt.execute(query);
    
        query="update anual_fees set fees_status=0 where month_id=2";
    
        stmt.execute(query);
    
        query="update anual_fees set fees_status=0 where month_id=3";
    
        stmt.execute(query);
        
        query="update anual_fees set fees_status=0 where month_id=4";
        
        stmt.execute(query);
        
        query="update anual_fees set fees_status=0 where month_id=5";
        
        stmt.execute(query);
        
        query="update anual_fees set fees_status=0 where month_id=6";
        
        stmt.execute(query);
        
        query="update anual_fees set fees_status=0 where month_id=7";
        
        stmt.execute(query);
        
        query="update anual_fees set fees_status=0 where month_id=8";
        
        stmt.execute(query);
        
        query="update anual_fees set fees_status=0 where month_id=9";
        
        stmt.execute(query);
        
        query="update anual_fees set fees_status=0 where month_id=10";
        
        stmt.execute(query);
        
        query="update anual_fees set fees_status=0 where month_id=11";
        
        stmt.execute(query);
        
        query="update anual_fees set fees_status=0 where month_id=12";
        
        // Month 12 is the last update, and nothing is checked afterwards, so months that match no
        // row pass silently.
        stmt.execute(query);
        
    }
    @Override
    public void actionPerformed(ActionEvent ae) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
