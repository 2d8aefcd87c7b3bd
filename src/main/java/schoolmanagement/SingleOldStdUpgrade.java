/*
 * Shows one student's record and offers to mark that student as an old student. The constructor
 * reads the student row into a one-row table through two passes, one to count and one to fill. It
 * keeps the id in stdid for the button handler. The upgrade button moves the student's unpaid
 * amounts into prev_year_fees, sets every month to 1 through SingleOldStdDegradeFees, and then
 * changes the class id and class name. OK only hides the window.
 */
package schoolmanagement;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class SingleOldStdUpgrade extends jdbc implements ActionListener {

    JTable table;
    JPanel panel, panel1;
    JScrollPane scrollpane;
    JButton btnOk;
    JButton btn_upgrade;
    javax.swing.JFrame SingleOldStdUpgrade;
    String query;
    /**
     * This is the student id given to the constructor, and actionPerformed uses it for every fees
     * and student update.
     */
    int stdid;

    SingleOldStdUpgrade(int std_id) throws ClassNotFoundException, SQLException {
        stdid = std_id;
        Object data[][];
        btnOk = new JButton("OK");
        btnOk.addActionListener(this);

        btn_upgrade = new JButton("upgrade to old std");
        btn_upgrade.addActionListener(this);

        String column_name[] = {"Sr.No.", "Student_Id", "Admission No", "Student_Name", "CLass_Name", "Date Of Birth", "Address", "Father's Name", "Mother's Name", "Occupation", "Category", "Subcaste", "Gender", "Mobile No", "Admission Date", "Last School Name", "Start Class", "Language", "Last Class", "Leave Reason"};
        System.out.println("driver loaded sucessfully");
        // std_id is joined into the SQL text, so an unknown id gives an empty result and an empty
        // table.
        rs = stmt.executeQuery("select * from student where std_id=" + std_id + "");
        int i, j;
        j = 0;
        i = 1;
        int k = 0;
        while (rs.next()) {
            k++;
        }

        // k is at most a handful of rows here, usually one. The array has one column per header.
        data = new Object[k][column_name.length];
        rs = stmt.executeQuery("select * from student where std_id=" + std_id + "");
        while (rs.next()) {
            data[j][0] = i;
            data[j][1] = rs.getInt("std_id");
            data[j][2] = rs.getString("admitno");
            data[j][3] = rs.getString("std_name");
            data[j][4] = rs.getString("class_name");
            data[j][5] = rs.getString("dob");
            data[j][6] = rs.getString("addr");
            data[j][7] = rs.getString("parent_name");
            data[j][8] = rs.getString("mother_name");
            data[j][9] = rs.getString("occupation");
            data[j][10] = rs.getString("category");
            data[j][11] = rs.getString("subcaste");
            data[j][12] = rs.getString("gender");
            data[j][13] = rs.getString("mob_no");
            data[j][14] = rs.getString("addmission_date");
            data[j][15] = rs.getString("last_school");
            data[j][16] = rs.getString("startclass");
            data[j][17] = rs.getString("language");
            data[j][18] = rs.getString("lastclass");
            data[j][19] = rs.getString("leavereason");
            System.out.println(data[j][1]);
            j++;
            i++;
        }
        DefaultTableModel modeltable = new DefaultTableModel(data, column_name);
        panel = new JPanel(new BorderLayout());
        table = new JTable(modeltable);
        table.setIntercellSpacing(new Dimension(5, 1));
        table.setColumnSelectionAllowed(true);
        table.setAutoResizeMode(table.AUTO_RESIZE_OFF);
        table.getTableHeader();
        scrollpane = new JScrollPane(table);

        panel.add(scrollpane, BorderLayout.CENTER);
        panel1 = new JPanel();
        panel1.add(btnOk);
        panel1.add(btn_upgrade);
        panel.add(panel1, BorderLayout.SOUTH);

        SingleOldStdUpgrade = new javax.swing.JFrame();
        SingleOldStdUpgrade.add(panel);
        SingleOldStdUpgrade.setSize(600, 100);
        // The bounds replace the earlier size, giving 700 by 400 at (300, 200).
        SingleOldStdUpgrade.setBounds(300, 200, 700, 400);
        SingleOldStdUpgrade.setVisible(true);
        SingleOldStdUpgrade.setTitle("Single OldStd Upgrade");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == btnOk) {
            // The frame is hidden, not disposed.
            SingleOldStdUpgrade.setVisible(false);
        }
        // The steps run in this order: carry the dues into prev_year_fees, set all months to 1,
        // then move the student to class -1 named 'Old Std'. A step that fails is logged and
        // shown, and the later steps and the confirmation dialog are skipped.
        if (ae.getSource() == btn_upgrade) {
            int fees_due = 0;
            int prev_year_fees = 0;
            query = "select * from fees where fees_id=" + stdid + "";
            try {
                rs = stmt.executeQuery(query);
                // The result of next() is not checked. With no fees row for stdid, the getInt
                // calls throw SQLException, which the catch below reports before any update runs.
                rs.next();
                fees_due = rs.getInt("fees_due");
                prev_year_fees = rs.getInt("prev_year_fees");
                int month_fees_due = rs.getInt("month_fees_due");
                // Both kinds of unpaid amount are added to the carried balance. For example, prev
                // 500, due 300 and month due 200 give 1000. The update then stores 1000 and zeroes
                // the other two.
                prev_year_fees = prev_year_fees + fees_due + month_fees_due;
                System.out.print(prev_year_fees);
                query = "update fees set prev_year_fees=?, fees_due=0, month_fees_due=0 where fees_id=?";
                // The statement is prepared on the connection that owns stmt and is closed when
                // the block ends.
                try (PreparedStatement ps = stmt.getConnection().prepareStatement(query)) {
                    ps.setInt(1, prev_year_fees);
                    ps.setInt(2, stdid);
                    ps.executeUpdate();
                }
            } catch (SQLException ex) {
                Logger.getLogger(SingleOldStdUpgrade.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(null, "Student could not be upgraded: " + ex.getMessage());
                return;
            }
            try {
                // The object is created only for the monthly updates that its constructor runs.
                new SingleOldStdDegradeFees(stdid);
            } catch (SQLException ex) {
                Logger.getLogger(SingleOldStdUpgrade.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(null, "Student could not be upgraded: " + ex.getMessage());
                return;
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(SingleOldStdUpgrade.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(null, "Student could not be upgraded: " + ex.getMessage());
                return;
            }

            // The class id and the class name are changed by two separate statements. If the
            // second one fails, the student keeps the old class name under class -1.
            query = "update student set class_id=-1 where std_id=" + stdid;
            try {
                stmt.execute(query);
            } catch (SQLException ex1) {
                Logger.getLogger(SingleOldStdUpgrade.class.getName()).log(Level.SEVERE, null, ex1);
                JOptionPane.showMessageDialog(null, "Student could not be upgraded: " + ex1.getMessage());
                return;
            }
            query = "update student set class_name='Old Std' where std_id=" + stdid;
            try {
                stmt.execute(query);
            } catch (SQLException ex1) {
                Logger.getLogger(SingleOldStdUpgrade.class.getName()).log(Level.SEVERE, null, ex1);
                JOptionPane.showMessageDialog(null, "Student could not be upgraded: " + ex1.getMessage());
                return;
            }
            JOptionPane.showMessageDialog(null, "Student with student_id:" + stdid + " has been upgraded as Old Std ");
        }

    }
}
