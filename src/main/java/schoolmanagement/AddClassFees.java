/*
 * Lets a user pick a class and edit the nineteen fee amounts stored as columns of that class's row
 * in the class table. The constructor loads class names and ids into two parallel arrays that back
 * the combo box, then builds and shows the frame. Changing the selection in the combo box reads
 * the chosen row and fills the fee fields. The update button checks the fields, then writes each
 * fee and a derived total in one transaction and reports the outcome in a dialog. Both handlers
 * share the inherited stmt and rs along with the class_id and query fields, so each call
 * overwrites what the previous one left there.
 */
package schoolmanagement;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Extends jdbc for the stmt and rs it runs its SQL through, and acts as the listener for its own
 * buttons and combo box.
 */
public class AddClassFees extends jdbc implements ActionListener, ItemListener {

    javax.swing.JFrame addclassfees;
    /**
     * Hold the parsed tuition, exam, lab, computer and annual fees between parsing and the sum
     * that becomes the total in actionPerformed.
     */
    int tution, exam, transport, comp, lab, anual;
    /**
     * Reused for every SQL text this class builds; it starts as the row count query that the
     * constructor runs first.
     */
    String query = "select COUNT(1) from  class ";
    JLabel lbl_admission_fees, lbl_tution_fees, lbl_exam_fees, lbl_transport_fees, lbl_lab_fees, lbl_comp_fees, lbl_other, lbl_anual_fees, lbl_caution_fees, lbl_development_fees, lbl_processing_fees, lbl_games_fees, lbl_internet_fees, lbl_idcard_fees, lbl_library_fees, lbl_matriculation_fees, lbl_medical_fees, lbl_orientation_fees, lbl_sanitation_fees, lbl_stdrecord_fees, lbl_faculty_fees, lbl_hostelacd_fees, lbl_hostelmnt;
    JTextField txt_admission_fees, txt_tution_fees, txt_exam_fees, txt_transport_fees, txt_lab_fees, txt_comp_fees, txt_other, txt_anual_fees, txt_caution_fees, txt_development_fees, txt_processing_fees, txt_games_fees, txt_internet_fees, txt_idcard_fees, txt_library_fees, txt_matriculation_fees, txt_medical_fees, txt_orientation_fees, txt_sanitation_fees, txt_stdrecord_fees, txt_faculty_fees, txt_hostelacd_fees, txt_hostelmnt;
    JPanel panel, panel1, panel2;
    JButton btn_add_class_fees, btn_select_class;
    JComboBox cmb_add_class_fees;
    /**
     * Id of the class a handler last looked up, always taken from classid at the combo box's
     * selected index.
     */
    int class_id;
    /**
     * classid[i] and class_name[i] are filled from the same row, and the combo box lists
     * class_name in array order, so combo index i maps directly to classid[i].
     */
    int[] classid;
    String[] class_name;

    AddClassFees() throws ClassNotFoundException, SQLException {
        // The row count sizes both arrays before any class row is read, and the table must hold at
        // least one row, because the arrays get count_class - 1 slots.
        rs = stmt.executeQuery(query);
        rs.next();
        int count_class = rs.getInt(1);
        // One slot fewer than the row count, to match the one row skipped below. Example: 5 rows
        // give arrays of length 4, holding the 2nd to 5th rows by class_id.
        class_name = new String[count_class-1];
        classid = new int[count_class-1];
        query = "select class_name,class_id from  class order by class_id";
        rs = stmt.executeQuery(query);
        int i = 0;
        // the first class row is skipped
        rs.next();
        // The rows are ordered by class_id, so the skipped row is the one with the lowest id, and
        // the loop fills slots 0 to count_class - 2.
        while (rs.next()) {

            class_name[i] = rs.getString("class_name");
            classid[i] = rs.getInt("class_id");
            System.out.print(class_name[i]);
            System.out.print(classid[i]);
            i++;
        }
        JLabel lbl_class = new JLabel("Select Class");
        // The combo box shows the names in array order, and that order is what keeps its indexes
        // aligned with classid.
        cmb_add_class_fees = new JComboBox(class_name);
        btn_select_class = new JButton("Current Class Fees");
        btn_select_class.addActionListener(this);
        btn_add_class_fees = new JButton("Update Class Fees");
        btn_add_class_fees.addActionListener(this);
        JPanel panel2 = new JPanel();
        panel2.setBorder(BorderFactory.createTitledBorder(null, "Class", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        // The listener is added only after the combo box is filled, so building the list fires no
        // item event. The fee fields therefore stay empty until the user changes the selection,
        // even though the first class already shows as selected.
        cmb_add_class_fees.addItemListener(this);
        panel2.add(lbl_class);
        panel2.add(cmb_add_class_fees);
        panel2.add(btn_add_class_fees);

        System.out.println("driver loaded sucessfully");

        lbl_admission_fees = new JLabel("Admission Acceptance Fees");
        lbl_tution_fees = new JLabel("Tution Fees");
        lbl_exam_fees = new JLabel("Exam Fees");
        lbl_anual_fees = new JLabel("Anual Fees");
        lbl_lab_fees = new JLabel("Lab Fees");
        lbl_library_fees = new JLabel("Library Fees");
        lbl_comp_fees = new JLabel("Computer Fees");
        lbl_internet_fees = new JLabel("Internet Charges");
        lbl_idcard_fees = new JLabel("ID Card Charges");
        lbl_matriculation_fees = new JLabel("Matriculation Charges");
        lbl_medical_fees = new JLabel("Medical Charges");
        lbl_orientation_fees = new JLabel("Orientation Charges");
        lbl_sanitation_fees = new JLabel("Sanitation Charges");
        lbl_stdrecord_fees = new JLabel("Student Record Charges");
        lbl_faculty_fees = new JLabel("Faculty Charges");
        lbl_other = new JLabel("Other Fees");
        lbl_games_fees = new JLabel("Games Fees");
        lbl_caution_fees = new JLabel("Caution Fees");
        lbl_development_fees = new JLabel("Development Fees");
        lbl_processing_fees = new JLabel("Processing Fees");
        txt_admission_fees = new JTextField(10);
        txt_tution_fees = new JTextField(10);
        txt_exam_fees = new JTextField(10);
        txt_lab_fees = new JTextField(10);
        txt_comp_fees = new JTextField(10);
        txt_other = new JTextField(10);
        txt_anual_fees = new JTextField(10);
        txt_library_fees = new JTextField(10);
        txt_internet_fees = new JTextField(10);
        txt_idcard_fees = new JTextField(10);
        txt_caution_fees = new JTextField(10);
        txt_games_fees = new JTextField(10);
        txt_development_fees = new JTextField(10);
        txt_processing_fees = new JTextField(10);
        txt_matriculation_fees = new JTextField(10);
        txt_medical_fees = new JTextField(10);
        txt_orientation_fees = new JTextField(10);
        txt_sanitation_fees = new JTextField(10);
        txt_stdrecord_fees = new JTextField(10);
        txt_faculty_fees = new JTextField(10);

        // Twenty rows of two columns: the nineteen label and field pairs fill 38 cells and leave
        // the last row empty.
        panel1 = new JPanel(new GridLayout(20, 2));
        panel1.setBorder(BorderFactory.createTitledBorder(null, "Fees", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        panel1.add(lbl_admission_fees);
        panel1.add(txt_admission_fees);
        panel1.add(lbl_tution_fees);
        panel1.add(txt_tution_fees);
        panel1.add(lbl_comp_fees);
        panel1.add(txt_comp_fees);
        panel1.add(lbl_lab_fees);
        panel1.add(txt_lab_fees);
        panel1.add(lbl_games_fees);
        panel1.add(txt_games_fees);
        panel1.add(lbl_exam_fees);
        panel1.add(txt_exam_fees);
        panel1.add(lbl_anual_fees);
        panel1.add(txt_anual_fees);
        panel1.add(lbl_caution_fees);
        panel1.add(txt_caution_fees);
        panel1.add(lbl_development_fees);
        panel1.add(txt_development_fees);
        panel1.add(lbl_processing_fees);
        panel1.add(txt_processing_fees);
        panel1.add(lbl_library_fees);
        panel1.add(txt_library_fees);
        panel1.add(lbl_internet_fees);
        panel1.add(txt_internet_fees);
        panel1.add(lbl_idcard_fees);
        panel1.add(txt_idcard_fees);
        panel1.add(lbl_matriculation_fees);
        panel1.add(txt_matriculation_fees);
        panel1.add(lbl_medical_fees);
        panel1.add(txt_medical_fees);
        panel1.add(lbl_orientation_fees);
        panel1.add(txt_orientation_fees);
        panel1.add(lbl_sanitation_fees);
        panel1.add(txt_sanitation_fees);
        panel1.add(lbl_stdrecord_fees);
        panel1.add(txt_stdrecord_fees);
        panel1.add(lbl_faculty_fees);
        panel1.add(txt_faculty_fees);

        panel = new JPanel(new BorderLayout());
        panel.add(panel2, BorderLayout.NORTH);
        panel.add(panel1, BorderLayout.CENTER);

        addclassfees = new javax.swing.JFrame();
        addclassfees.add(panel);

        addclassfees.setSize(200, 100);

        // setBounds sets the size again, so the frame opens at 550 by 650 at (500, 50) and the
        // earlier 200 by 100 has no effect.
        addclassfees.setBounds(500, 50, 550, 650);
        addclassfees.setTitle("Add Fees For Classes");
        addclassfees.setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == btn_select_class) {
        }
        if (ae.getSource() == btn_add_class_fees) {

            // Every one of the nineteen fields on screen must be non-empty. A field holding only
            // spaces passes this check and then fails in Integer.parseInt, which leads to the
            // NumberFormatException branch.
            if ((!txt_admission_fees.getText().equals("")) &&(!txt_tution_fees.getText().equals(""))&&(!txt_exam_fees.getText().equals("")) && (!txt_anual_fees.getText().equals("")) && (!txt_lab_fees.getText().equals("")) && (!txt_comp_fees.getText().equals("")) && (!txt_caution_fees.getText().equals("")) && (!txt_development_fees.getText().equals("")) && (!txt_processing_fees.getText().equals("")) && (!txt_games_fees.getText().equals("")) && (!txt_internet_fees.getText().equals("")) && (!txt_idcard_fees.getText().equals("")) && (!txt_library_fees.getText().equals(""))  && (!txt_matriculation_fees.getText().equals("")) && (!txt_medical_fees.getText().equals("")) && (!txt_orientation_fees.getText().equals("")) && (!txt_sanitation_fees.getText().equals("")) && (!txt_stdrecord_fees.getText().equals("")) && (!txt_faculty_fees.getText().equals(""))) {
                // The id is read from the combo box's current index rather than reused from the
                // last item event, so the row updated is the one shown as selected when the button
                // is pressed.
                class_id = classid[cmb_add_class_fees.getSelectedIndex()];

                // Each field must hold a whole number. The updates run in one transaction, so text
                // such as "12.5" or a database error undoes the columns already updated.
                try {
                    // Turns off auto-commit on the connection behind stmt, so the twenty updates
                    // below take effect together at the commit after the total.
                    stmt.getConnection().setAutoCommit(false);
                    // update fees in the database
                    query = "update class set addmition='" + Integer.parseInt(txt_admission_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set tution_fees='" + Integer.parseInt(txt_tution_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set exam_fees='" + Integer.parseInt(txt_exam_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);

                    query = "update class set anual_fees='" + Integer.parseInt(txt_anual_fees.getText()) + "' where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set lab_fees='" + Integer.parseInt(txt_lab_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set comp_fees='" + Integer.parseInt(txt_comp_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set caution='" + Integer.parseInt(txt_caution_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set development='" + Integer.parseInt(txt_development_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set processing='" + Integer.parseInt(txt_processing_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set games='" + Integer.parseInt(txt_games_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set internet='" + Integer.parseInt(txt_internet_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set idcard='" + Integer.parseInt(txt_idcard_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set library='" + Integer.parseInt(txt_library_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set matriculation='" + Integer.parseInt(txt_matriculation_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set medical='" + Integer.parseInt(txt_medical_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set orientation='" + Integer.parseInt(txt_orientation_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set sanitation='" + Integer.parseInt(txt_sanitation_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set stdrecord='" + Integer.parseInt(txt_stdrecord_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    query = "update class set faculty='" + Integer.parseInt(txt_faculty_fees.getText()) + "'where class_id=" + class_id;
                    stmt.execute(query);

                    // These values are parsed a second time here for the total. Each one already
                    // parsed without error in the updates above, so these calls cannot throw.
                    tution = Integer.parseInt(txt_tution_fees.getText());
                    comp = Integer.parseInt(txt_comp_fees.getText());
                    exam = Integer.parseInt(txt_exam_fees.getText());
                    lab = Integer.parseInt(txt_lab_fees.getText());
                    anual = Integer.parseInt(txt_anual_fees.getText());

                    // Only these five fees go into the total; the other fourteen update their own
                    // columns but not this one. Example: tuition 1000, annual 200, lab 50,
                    // computer 100 and exam 150 give 1500. An int sum larger than 2147483647 wraps
                    // around without an error.
                    int total = tution + anual + lab + comp + exam;
                    query = "update class set total='" + Integer.toString(total) + "'where class_id=" + class_id;
                    stmt.execute(query);
                    // The commit is reached only after all twenty updates succeed, and the success
                    // dialog appears only after the commit returns.
                    stmt.getConnection().commit();
                    JOptionPane.showMessageDialog(null, "Class Fees Successfully updated ");
                } catch (SQLException ex) {
                    Logger.getLogger(AddClassFees.class.getName()).log(Level.SEVERE, null, ex);
                    // endTransaction is called from both catch blocks and again from finally. So
                    // it runs twice after a failure and once after a successful commit.
                    endTransaction();
                    // The user sees the driver's message, and the full stack trace has already
                    // gone to the log on the line before.
                    JOptionPane.showMessageDialog(null, "Class fees could not be updated: " + ex.getMessage());
                } catch (NumberFormatException ex) {
                    endTransaction();
                    // Text that is not a number gets the same message as an empty field and is not
                    // logged.
                    JOptionPane.showMessageDialog(null, "Select Class And Enter Fees.");
                } finally {
                    endTransaction();
                }
            } else {
                JOptionPane.showMessageDialog(null, "Select Class And Enter Fees.");

            }
        }
    }

    /**
     * Runs for every item event from the combo box. A single change of selection brings both a
     * deselect event and a select event, so the row can be read and the fields filled twice.
     */
    @Override
    public void itemStateChanged(ItemEvent ie) {

        if (ie.getSource() == cmb_add_class_fees) {
            class_id = classid[cmb_add_class_fees.getSelectedIndex()];
            try {
                // Replaces the shared rs. class_id is an int taken from classid, so the SQL
                // carries only a number.
                rs = stmt.executeQuery("select * from  class where class_id =" + class_id);
                // The result of next() is not checked. If no row matches, the first getInt throws
                // SQLException, the catch logs it, and every field keeps its previous text.
                rs.next();
                // getInt returns 0 for SQL NULL, so an empty column shows as 0 and is written back
                // as 0 on the next update.
                txt_admission_fees.setText(Integer.toString(rs.getInt("addmition")));
                txt_tution_fees.setText(Integer.toString(rs.getInt("tution_fees")));
                txt_exam_fees.setText(Integer.toString(rs.getInt("exam_fees")));
                txt_lab_fees.setText(Integer.toString(rs.getInt("lab_fees")));
                txt_comp_fees.setText(Integer.toString(rs.getInt("comp_fees")));
                // txt_other is set to 0 rather than read from the row.
                txt_other.setText(Integer.toString(0));
                txt_anual_fees.setText(Integer.toString(rs.getInt("anual_fees")));
                txt_library_fees.setText(Integer.toString(rs.getInt("library")));
                txt_internet_fees.setText(Integer.toString(rs.getInt("internet")));
                txt_idcard_fees.setText(Integer.toString(rs.getInt("idcard")));
                txt_caution_fees.setText(Integer.toString(rs.getInt("caution")));
                txt_games_fees.setText(Integer.toString(rs.getInt("games")));
                txt_development_fees.setText(Integer.toString(rs.getInt("development")));
                txt_processing_fees.setText(Integer.toString(rs.getInt("processing")));
                txt_matriculation_fees.setText(Integer.toString(rs.getInt("matriculation")));
                txt_medical_fees.setText(Integer.toString(rs.getInt("medical")));
                txt_orientation_fees.setText(Integer.toString(rs.getInt("orientation")));
                txt_sanitation_fees.setText(Integer.toString(rs.getInt("sanitation")));
                txt_stdrecord_fees.setText(Integer.toString(rs.getInt("stdrecord")));
                txt_faculty_fees.setText(Integer.toString(rs.getInt("faculty")));
            } catch (SQLException ex) {
                Logger.getLogger(AddClassFees.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

    }
}
