/*
 * Builds a window with a month picker and, for each of five fee kinds, one button that marks the
 * chosen month in that fee's table and one that clears the kind. The arrays table, fees_name,
 * btn_select and btn_deselect are parallel: position i in each always refers to the same fee kind,
 * both in the layout and in the handler. Selecting runs a prepared update that sets fees_status=1
 * for one month_id. De-selecting constructs a separate class for that kind and then confirms with
 * a dialog.
 */
package schoolmanagement;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Selects the month in which the exam, annual, redevelopment and admission fees are due, and the
 * months without transport fee (fees_status 1 in tran_month). The de-select buttons clear a
 * table's months for the whole year.
 */
public class AddAnualFees extends jdbc implements ActionListener {

    String query;
    String[] month = {"Jan", "Feb", "Mar", "April", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec"};
    String[] table = {"exam_fees", "anual_fees", "redevelopment_fees", "adm_fees", "tran_month"};
    String[] fees_name = {"Examination Fees", "Annual Fees", "Redevelopment Fees", "Addmission Fees", "No Transport Fees"};
    JLabel lbl_month;
    JComboBox cmb_month;
    /**
     * Sized from fees_name, so adding a fee kind needs a matching entry in table and one more row
     * in the grid.
     */
    JButton[] btn_select = new JButton[fees_name.length];
    JButton[] btn_deselect = new JButton[fees_name.length];
    JPanel panel;
    javax.swing.JFrame anualfees;

    AddAnualFees() throws ClassNotFoundException, SQLException {
        lbl_month = new JLabel("Select Month");
        // Index 0 is Jan, so the month_id written is the selected index plus 1.
        cmb_month = new JComboBox(month);
        // Six rows: one for the label and month box, then one for each of the 5 fee kinds, holding
        // its select and de-select buttons side by side.
        panel = new JPanel(new GridLayout(6, 2));
        panel.add(lbl_month);
        panel.add(cmb_month);
        for (int i = 0; i < fees_name.length; i++) {
            btn_select[i] = new JButton("Select Month For " + fees_name[i]);
            btn_select[i].addActionListener(this);
            btn_deselect[i] = new JButton("De-select " + fees_name[i] + " For Every Month");
            btn_deselect[i].addActionListener(this);
            panel.add(btn_select[i]);
            panel.add(btn_deselect[i]);
        }
        anualfees = new javax.swing.JFrame();
        anualfees.add(panel);
        anualfees.setTitle("Select Month for Exam Fees And Annual Fees");
        anualfees.setBounds(300, 150, 800, 300);
        anualfees.setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            // Only the table name comes from the fixed array; the month goes in as a bound
            // parameter. Marking a month leaves the other months' flags as they were, so several
            // months can be selected one click at a time.
            for (int i = 0; i < fees_name.length; i++) {
                if (ae.getSource() == btn_select[i]) {
                    query = "update " + table[i] + " set fees_status=1 where month_id=?";
                    PreparedStatement ps = con.prepareStatement(query);
                    ps.setInt(1, cmb_month.getSelectedIndex() + 1);
                    ps.execute();
                    JOptionPane.showMessageDialog(null, fees_name[i] + " selected for " + cmb_month.getSelectedItem());
                }
            }
            // These checks hard-code positions 0 to 4, so they follow the order of table and
            // fees_name; reordering those arrays means reordering these.
            if (ae.getSource() == btn_deselect[0]) {
                new DeSelectExamFees();
            }
            if (ae.getSource() == btn_deselect[1]) {
                new DeSelectAnualFees();
            }
            if (ae.getSource() == btn_deselect[2]) {
                new DeSelectRedevelopmentFees();
            }
            if (ae.getSource() == btn_deselect[3]) {
                new DeSelectAdmFees();
            }
            if (ae.getSource() == btn_deselect[4]) {
                new MonthNoTransport();
            }
            // Runs only after the de-select constructor returns; if it throws, control jumps to a
            // catch and no confirmation appears.
            for (int i = 0; i < fees_name.length; i++) {
                if (ae.getSource() == btn_deselect[i]) {
                    JOptionPane.showMessageDialog(null, fees_name[i] + " de-selected for every month");
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(AddAnualFees.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(AddAnualFees.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
