/*
 * Shows a small window for adding subjects, offering the next free subject ID read from the
 * database. Each Add inserts the subject with the name typed in, constructs AddRowINResult for the
 * new ID, and then advances the shown ID by one so the window can add several subjects in a row.
 * The database work uses the inherited stmt and rs fields.
 */
package schoolmanagement;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddSubject extends jdbc implements ActionListener {

    String query;
    JTextField txt_sub_name, txt_sub_id, txt_sub_marks;
    JPanel panel, add_sub_panel;
    JLabel lbl_sub_name, lbl_sub_id, lbl_sub_marks;
    JButton btn_add_sub;
    JComboBox cmb_category;
    JLabel lbl_category;
    javax.swing.JFrame addsubject;

    int class_id[];
    String class_name[];

    AddSubject() throws ClassNotFoundException, SQLException {
        System.out.println("driver loaded sucessfully");
        query = "select max(sub_id) from subject";
        rs = stmt.executeQuery(query);
        rs.next();
        // On an empty subject table MAX is SQL NULL and getInt returns 0, so the first ID offered
        // is 1.
        int max_sub_id = rs.getInt(1);
        lbl_sub_id = new JLabel("Subject ID");
        lbl_sub_name = new JLabel("Enter Subject Name");
        lbl_sub_marks = new JLabel("Enter Marks");
        btn_add_sub = new JButton("Add Subject");
        btn_add_sub.addActionListener(this);

        txt_sub_name = new JTextField(10);
        txt_sub_id = new JTextField(10);
        // Pre-increment: a highest sub_id of 8 offers 9. The field is read-only, so the later
        // parseInt always sees an integer.
        txt_sub_id.setText(Integer.toString(++max_sub_id));
        txt_sub_id.setEditable(false);
        txt_sub_marks = new JTextField(10);

        panel = new JPanel(new GridLayout(3, 2));
        panel.add(lbl_sub_id);
        panel.add(txt_sub_id);
        panel.add(lbl_sub_name);
        panel.add(txt_sub_name);

        panel.add(btn_add_sub);
        add_sub_panel = new JPanel(new BorderLayout());
        add_sub_panel.add(panel, BorderLayout.NORTH);

        addsubject = new javax.swing.JFrame();
        addsubject.add(add_sub_panel);
        addsubject.setTitle("Add Subject");
        addsubject.setBounds(350, 150, 700, 400);
        addsubject.setVisible(true);

    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == btn_add_sub) {
            // Only the ID and name come from the form; the third column is always written as the
            // literal 100.
            query = "insert into subject values(?,?,100)";

            try (PreparedStatement ps = stmt.getConnection().prepareStatement(query)) {
                ps.setInt(1, Integer.parseInt(txt_sub_id.getText()));
                ps.setString(2, txt_sub_name.getText());
                ps.execute();
                // Runs only after the subject row is inserted, because a failed insert jumps
                // straight to the catch.
                new AddRowINResult(Integer.parseInt(txt_sub_id.getText()));
                // The next subject added from this window takes the next ID.
                txt_sub_id.setText(Integer.toString(Integer.parseInt(txt_sub_id.getText()) + 1));
            } catch (SQLException ex) {
                Logger.getLogger(AddSubject.class.getName()).log(Level.SEVERE, null, ex);
                // On failure the shown ID is not advanced, so the same ID is offered again.
                JOptionPane.showMessageDialog(null, "Subject could not be added: " + ex.getMessage());
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(AddSubject.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(AddSubject.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
    }
}
