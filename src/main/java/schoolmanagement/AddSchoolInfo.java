/*
 * Shows a frame of five rows, each with a label, a text field and a button, for editing the
 * school's name, address, CBSE id, phone number and fax number. Each button writes its own field's
 * text to one column of the school row whose sr_no is 1, using a PreparedStatement made on the
 * connection behind the inherited stmt. The fields start empty and are not loaded from the
 * database, and a failed update is only logged.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddSchoolInfo extends jdbc implements ActionListener {

    /**
     * Holds the SQL text of the most recent update.
     */
    String query;
    javax.swing.JFrame schoolinfo;
    JPanel panel;
    JPanel sch_info_panel;
    JTextField txt_sch_name, txt_sch_addr, txt_sch_cbse_id, txt_sch_ph_no, txt_sch_fax_no;
    JLabel lbl_sch_name, lbl_sch_addr, lbl_sch_cbse_id, lbl_sch_ph_no, lbl_sch_fax_no;
    JButton btn_sch_update_name, btn_sch_update_addr, btn_sch_update_id, btn_sch_update_ph_no, btn_sch_update_fax_no;

    AddSchoolInfo() throws ClassNotFoundException, SQLException {
        System.out.println("driver loaded sucessfully");

        lbl_sch_name = new JLabel("Enter School Name");
        lbl_sch_addr = new JLabel("Enter School Address");
        lbl_sch_cbse_id = new JLabel("Enter School CBSE ID");
        lbl_sch_ph_no = new JLabel("Enter School Phone Number");
        lbl_sch_fax_no = new JLabel("Enter School Fax Number");
        txt_sch_name = new JTextField(10);
        txt_sch_addr = new JTextField(10);
        txt_sch_cbse_id = new JTextField(10);
        txt_sch_ph_no = new JTextField(10);
        txt_sch_fax_no = new JTextField(10);
        btn_sch_update_name = new JButton("Update School Name");
        btn_sch_update_addr = new JButton("Update School Address");
        btn_sch_update_id = new JButton("Update School CBSE ID");
        btn_sch_update_ph_no = new JButton("Update School Phone Number");
        btn_sch_update_fax_no = new JButton("Update School FAX NO.");

        // Five rows of three cells, added row by row: the label, field and update button for each
        // value.
        sch_info_panel = new JPanel(new GridLayout(5, 3));
        sch_info_panel.add(lbl_sch_name);
        sch_info_panel.add(txt_sch_name);
        sch_info_panel.add(btn_sch_update_name);
        sch_info_panel.add(lbl_sch_addr);
        sch_info_panel.add(txt_sch_addr);
        sch_info_panel.add(btn_sch_update_addr);
        sch_info_panel.add(lbl_sch_cbse_id);
        sch_info_panel.add(txt_sch_cbse_id);
        sch_info_panel.add(btn_sch_update_id);
        sch_info_panel.add(lbl_sch_ph_no);
        sch_info_panel.add(txt_sch_ph_no);
        sch_info_panel.add(btn_sch_update_ph_no);
        sch_info_panel.add(lbl_sch_fax_no);
        sch_info_panel.add(txt_sch_fax_no);
        sch_info_panel.add(btn_sch_update_fax_no);
        // All five buttons share this one listener, which tells them apart by event source.
        btn_sch_update_name.addActionListener(this);
        btn_sch_update_addr.addActionListener(this);
        btn_sch_update_id.addActionListener(this);
        btn_sch_update_ph_no.addActionListener(this);
        btn_sch_update_fax_no.addActionListener(this);

        panel = new JPanel();
        panel.add(sch_info_panel);

        schoolinfo = new javax.swing.JFrame();
        schoolinfo.add(panel);

        schoolinfo.setBounds(500, 250, 700, 200);
        schoolinfo.setTitle("School Information");
        schoolinfo.setVisible(true);

    }

    /**
     * The five checks are separate ifs, and an event has one source, so at most one update runs
     * per click. Each update changes one column and leaves the others as they are.
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == btn_sch_update_name) {
            // The text is bound as a parameter rather than joined into the SQL, so quotes and
            // other characters are stored as typed. If no row has sr_no 1, nothing changes and no
            // error is raised.
            query = "update school set sch_name=? where sr_no=1";
            // try-with-resources closes the PreparedStatement after each update, whether or not it
            // fails. Closing it leaves stmt open for later calls.
            try (PreparedStatement ps = stmt.getConnection().prepareStatement(query)) {
                ps.setString(1, txt_sch_name.getText());
                ps.execute();
            } catch (SQLException ex) {
                // A failure goes only to the log, and the user sees no dialog either way.
                Logger.getLogger(AddSchoolInfo.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (ae.getSource() == btn_sch_update_addr) {
            query = "update school set sch_addr=? where sr_no=1";
            try (PreparedStatement ps = stmt.getConnection().prepareStatement(query)) {
                ps.setString(1, txt_sch_addr.getText());
                ps.execute();
            } catch (SQLException ex) {
                Logger.getLogger(AddSchoolInfo.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (ae.getSource() == btn_sch_update_id) {
            // The CBSE id is bound with setString, so leading zeros and letters are kept.
            query = "update school set sch_cbse_id=? where sr_no=1";
            try (PreparedStatement ps = stmt.getConnection().prepareStatement(query)) {
                ps.setString(1, txt_sch_cbse_id.getText());
                ps.execute();
            } catch (SQLException ex) {
                Logger.getLogger(AddSchoolInfo.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (ae.getSource() == btn_sch_update_ph_no) {
            query = "update school set sch_ph_no=? where sr_no=1";
            try (PreparedStatement ps = stmt.getConnection().prepareStatement(query)) {
                // The phone number is bound as text, so spaces, dashes or a leading plus are kept.
                ps.setString(1, txt_sch_ph_no.getText());
                ps.execute();
            } catch (SQLException ex) {
                Logger.getLogger(AddSchoolInfo.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (ae.getSource() == btn_sch_update_fax_no) {
            // Like the others, this update runs in whatever auto-commit mode the connection has at
            // the time; this class never changes that mode.
            query = "update school set sch_fax_no=? where sr_no=1";
            try (PreparedStatement ps = stmt.getConnection().prepareStatement(query)) {
                ps.setString(1, txt_sch_fax_no.getText());
                ps.execute();
            } catch (SQLException ex) {
                Logger.getLogger(AddSchoolInfo.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
