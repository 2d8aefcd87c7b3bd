package schoolmanagement;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Opens a window for timetable work. Add Subject creates an AddSubject, and Generate Time Table
 * creates an Algo with the index chosen in the category box. The references to these objects are
 * not kept. Exceptions from either constructor are only logged, so the window stays open with no
 * message.
 */
class TimeTable extends jdbc implements ActionListener {

    String query;
    javax.swing.JFrame timetable;
    JPanel add_sub_panel, panel;
    JButton btn_add_sub, btn_gen_timetable;
    JComboBox cmb_category;
    JPanel category_panel;

    TimeTable() throws SQLException, ClassNotFoundException {

        // Only the position of the chosen label is used, so Category_2 passes 2 and the valid
        // range is 0 to 4.
        String category_name[] = {"Category_0", "Category_1", "Category_2", "Category_3", "Category_4"};

        btn_add_sub = new JButton("Add Subject");
        btn_add_sub.addActionListener(this);

        btn_gen_timetable = new JButton("Generate Time Table");
        btn_gen_timetable.addActionListener(this);

        cmb_category = new JComboBox(category_name);

        category_panel = new JPanel();
        category_panel.add(cmb_category);
        category_panel.add(btn_gen_timetable);

        panel = new JPanel(new BorderLayout());
        panel.add(btn_add_sub, BorderLayout.WEST);
        panel.add(category_panel, BorderLayout.CENTER);

        timetable = new javax.swing.JFrame();
        timetable.add(panel);
        timetable.setTitle("School Management System");
        timetable.setBounds(300, 100, 700, 400);
        timetable.setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == btn_add_sub) {
            try {
                new AddSubject();
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(TimeTable.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(TimeTable.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        if (ae.getSource() == btn_gen_timetable) {
            // getSelectedIndex returns -1 only when nothing is selected. A combo box built from a
            // non-empty array starts with index 0 selected.
            System.out.print(cmb_category.getSelectedIndex());
            try {
                new Algo(cmb_category.getSelectedIndex());
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(TimeTable.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(TimeTable.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

    }
}
