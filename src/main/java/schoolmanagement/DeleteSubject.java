/*
 * Shows a window listing every subject and deletes the chosen one together with its result rows.
 * The constructor counts the subjects, then reads ids and names into parallel arrays in sub_id
 * order to back the combo box. On click the handler maps the selected index to an id and runs both
 * deletes on the inherited stmt's connection inside one transaction. endTransaction is called in
 * both the catch block and the finally block.
 */
package schoolmanagement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class DeleteSubject extends jdbc implements ActionListener {

    javax.swing.JFrame delete;
    JButton btn_delete;
    JComboBox cmb_delete;
    String query = "select count(1) from subject";
    int count;
    JPanel delete_sub_panel;
    String sub_name[];
    int sub_id[];

    DeleteSubject() throws ClassNotFoundException, SQLException {
        rs = stmt.executeQuery(query);
        rs.next();
        count = rs.getInt(1);
        // The count sizes both arrays, so the loop below reads exactly that many rows.
        sub_id = new int[count];
        sub_name = new String[count];
        query = "select * from subject order by sub_id";
        rs = stmt.executeQuery(query);
        // One rs.next() per slot; index i in both arrays is the same row.
        for (int i = 0; i < count; i++) {
            rs.next();
            sub_id[i] = rs.getInt("sub_id");
            sub_name[i] = rs.getString("subject_name");
        }
        delete_sub_panel = new JPanel();
        btn_delete = new JButton("Delete Subject");
        btn_delete.addActionListener(this);
        // The combo index matches the array index, which the click handler relies on.
        cmb_delete = new JComboBox(sub_name);
        delete_sub_panel.add(cmb_delete);
        delete_sub_panel.add(btn_delete);
        delete = new javax.swing.JFrame();
        delete.add(delete_sub_panel);
        delete.setTitle("Delete Subject");
        delete.setBounds(400, 200, 700, 400);
        delete.setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == btn_delete) {
            try {
                // The index is read again for each statement, so both deletes use the same id as
                // long as the selection does not change.
                query = "delete from subject where sub_id=" + sub_id[cmb_delete.getSelectedIndex()];
                // The subject row and its result rows go in one transaction, so a failure leaves
                // both. The window and combo box are left as they were.
                stmt.getConnection().setAutoCommit(false);
                stmt.execute(query);
                // Result rows are matched on the same sub_id as the subject row above.
                query = "delete from result where sub_id=" + sub_id[cmb_delete.getSelectedIndex()];
                stmt.execute(query);
                // Both deletes become permanent together only here; the finally block runs
                // afterwards in every case.
                stmt.getConnection().commit();
            } catch (SQLException ex) {
                Logger.getLogger(DeleteSubject.class.getName()).log(Level.SEVERE, null, ex);
                // The error dialog follows this call, so the message is shown after the
                // transaction has been ended.
                endTransaction();
                JOptionPane.showMessageDialog(null, "Subject could not be deleted: " + ex.getMessage());
            } finally {
                endTransaction();
            }
        }

    }
}
