/*
 * Sets fees_status to 0 in adm_fees for month_id 1 through 12 as soon as an object is built, using
 * the stmt inherited from jdbc. Each month gets its own UPDATE, run in order from 1 to 12, and the
 * query field is overwritten before each call. If any statement throws, the constructor stops
 * there and the exception reaches the caller, so the later months keep their old status.
 */
package schoolmanagement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

public class DeSelectAdmFees extends jdbc implements ActionListener {

    /**
     * Starts as the month 1 statement; the constructor reuses this field for each later month.
     */
    String query = "update adm_fees set fees_status=0 where month_id=1";

    DeSelectAdmFees() throws ClassNotFoundException, SQLException {

        stmt.execute(query);

        query = "update adm_fees set fees_status=0 where month_id=2";

        stmt.execute(query);

        query = "update adm_fees set fees_status=0 where month_id=3";

        stmt.execute(query);

        query = "update adm_fees set fees_status=0 where month_id=4";

        stmt.execute(query);

        query = "update adm_fees set fees_status=0 where month_id=5";

        stmt.execute(query);

        query = "update adm_fees set fees_status=0 where month_id=6";

        stmt.execute(query);

        query = "update adm_fees set fees_status=0 where month_id=7";

        stmt.execute(query);

        query = "update adm_fees set fees_status=0 where month_id=8";

        stmt.execute(query);

        query = "update adm_fees set fees_status=0 where month_id=9";

        stmt.execute(query);

        query = "update adm_fees set fees_status=0 where month_id=10";

        stmt.execute(query);

        query = "update adm_fees set fees_status=0 where month_id=11";

        stmt.execute(query);

        query = "update adm_fees set fees_status=0 where month_id=12";

        // This is the last of the twelve updates, and execute's return value is ignored, so the
        // caller cannot tell how many rows changed.
        stmt.execute(query);

    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
