/*
 * Opens a read-only detail window for one student id. The constructor reads the student row into
 * caption and value label pairs, the transport row for the area and a yes/no service flag, and the
 * optional fees row for the amount due and twelve monthly paid flags. It then lays out personal
 * data on the left and fees on the right, with the picture buttons on top and OK at the bottom.
 * Each query uses the inherited stmt and replaces the inherited rs, so each row's values are read
 * before the next query runs. actionPerformed hides the window, shows the student's stored
 * picture, or opens AddStudentPicture for the same id.
 */
package schoolmanagement;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * The class listens to its own three buttons: OK, show picture and add picture.
 */
public class SearchStudent extends jdbc implements ActionListener {

    /**
     * Each value label is paired with a caption label named lbl_ plus the same suffix, and they
     * are added to the grid in pairs.
     */
    JLabel std_admitno, std_name, std_class, std_dob, std_addr, std_parent, std_mother, std_occupation, std_category, std_subcaste,
            std_gender, std_mobile, std_addmissiondate, std_lastschool, std_startclass, std_language, std_lastclass, std_leavereason, lbl_std_admitno,
            lbl_std_name, lbl_std_class, lbl_std_dob, lbl_std_addr, lbl_std_parent, lbl_std_mother, lbl_std_occupation, lbl_std_category, lbl_std_subcaste,
            lbl_std_gender, lbl_std_mobile, lbl_std_addmissiondate, lbl_std_lastschool, lbl_std_startclass, lbl_std_language, lbl_std_lastclass, lbl_std_leavereason,
            lbl_tran_area, tran_area;
    JPanel panel1, panel2, panel, panel3, panel4;
    JButton btnOk;
    javax.swing.JFrame search;
    /**
     * Month labels start red as due and are switched to blue "Paid" text from the fees row.
     */
    JLabel jan, feb, march, april, may, june, july, aug, sep, oct, nov, dec;
    JButton btn_show_picture, btn_add_picture;
    JLabel picLabel, lbl_transport, transport;
    /**
     * stdid is kept for the picture actions after construction. fees_id is the key used for the
     * fees row.
     */
    int fees_id, stdid, tran_status;
    int class_id;
    int total_anual_fees;
    /**
     * Stays 0 and is shown as "Fees Dues=0" when the student has no fees row.
     */
    int month_fees_due = 0;

    SearchStudent(int std_id) throws ClassNotFoundException, SQLException, IOException {
        stdid = std_id;
        // The fees row is looked up with the student id itself, so fees_id always equals stdid
        // here.
        fees_id = std_id;
        System.out.println("driver loaded sucessfully");
        System.out.println(std_id);
        btn_show_picture = new JButton("Click to show Picture");
        btn_show_picture.addActionListener(this);
        btn_add_picture = new JButton("Click to add Picture");
        btn_add_picture.addActionListener(this);

        System.out.print("check1");
        String query = "select * from student where std_id=" + std_id + "";
        try {
            rs = stmt.executeQuery(query);
        } catch (SQLException ex) {
            Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Precondition: the student row must exist, because the result of rs.next() is not checked
        // before its columns are read.
        rs.next();
        System.out.print(rs.getString("std_name"));
        class_id = rs.getInt("class_id");

        System.out.print("check2");
        lbl_std_admitno = new JLabel("Addmission No");
        std_admitno = new JLabel(rs.getString("admitno"));

        lbl_std_name = new JLabel("Student Name");
        std_name = new JLabel(rs.getString("std_name"));

        lbl_std_class = new JLabel("Class");
        std_class = new JLabel(rs.getString("class_name"));

        lbl_std_dob = new JLabel("Date Of Birth");
        std_dob = new JLabel(rs.getString("dob"));

        lbl_std_addr = new JLabel("Adress");
        std_addr = new JLabel(rs.getString("addr"));

        lbl_std_parent = new JLabel("Father's Name");
        std_parent = new JLabel(rs.getString("parent_name"));

        lbl_std_mother = new JLabel("Mother's Name ");
        std_mother = new JLabel(rs.getString("mother_name"));

        lbl_std_occupation = new JLabel("Father's Occupation");
        std_occupation = new JLabel(rs.getString("occupation"));

        lbl_std_category = new JLabel("Category");
        std_category = new JLabel(rs.getString("category"));

        lbl_std_subcaste = new JLabel("Subcaste");
        std_subcaste = new JLabel(rs.getString("subcaste"));

        lbl_std_gender = new JLabel("Gender");
        std_gender = new JLabel(rs.getString("gender"));

        lbl_std_mobile = new JLabel("Mobile NO");
        std_mobile = new JLabel(rs.getString("mob_no"));

        lbl_std_addmissiondate = new JLabel("Admission Date");
        std_addmissiondate = new JLabel(rs.getString("addmission_date"));

        lbl_std_lastschool = new JLabel("Last School Name");
        std_lastschool = new JLabel(rs.getString("last_school"));

        lbl_std_startclass = new JLabel("Start Class");
        std_startclass = new JLabel(rs.getString("startclass"));

        lbl_std_language = new JLabel("Laguage");
        std_language = new JLabel(rs.getString("language"));

        lbl_std_lastclass = new JLabel("Last Class");
        std_lastclass = new JLabel(rs.getString("lastclass"));

        lbl_std_leavereason = new JLabel("Leave Reason");
        std_leavereason = new JLabel(rs.getString("leavereason"));
        System.out.print("check3");
        query = "select * from transport where std_id=" + std_id + "";
        // The transport area labels are created only if this query succeeds. A failure is logged
        // and construction carries on.
        try {
            rs = stmt.executeQuery(query);
            rs.next();

            lbl_tran_area = new JLabel("Transport Area");
            tran_area = new JLabel(rs.getString("tran_area"));

        } catch (SQLException ex) {
            Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The status value is used as an array index: 0 shows "No" and 1 shows "Yes". Any other
        // value throws ArrayIndexOutOfBoundsException.
        String status[] = {"No", "Yes"};

        lbl_transport = new JLabel("Transport Service");
        // This reads the transport result set left by the try block above, so it needs a transport
        // row for the student.
        transport = new JLabel(status[rs.getInt("status")]);

        // Every month starts as due. Only a matching fees flag below changes it.
        jan = new JLabel("Fees of Jan is due");
        jan.setForeground(Color.red);
        feb = new JLabel("Fees of Feb is due");
        feb.setForeground(Color.red);

        march = new JLabel("Fees of March is due");
        march.setForeground(Color.red);

        april = new JLabel("Fees of April is due");
        april.setForeground(Color.red);

        may = new JLabel("Fees of May is due");
        may.setForeground(Color.red);

        june = new JLabel("Fees of June is due");
        june.setForeground(Color.red);

        july = new JLabel("Fees of July is due");
        july.setForeground(Color.red);

        aug = new JLabel("Fees of Aug is due");
        aug.setForeground(Color.red);

        sep = new JLabel("Fees of Sep is due");
        sep.setForeground(Color.red);

        oct = new JLabel("Fees of Oct is due");
        oct.setForeground(Color.red);

        nov = new JLabel("Fees of Nov is due");
        nov.setForeground(Color.red);

        dec = new JLabel("Fees of Dec is due");
        dec.setForeground(Color.red);

        btnOk = new JButton("OK");

        btnOk.addActionListener(this);

        System.out.print("check4");
        query = "select * from fees where fees_id=" + fees_id + "";
        rs = stmt.executeQuery(query);
        // The fees row is optional. Without it, all twelve months stay red and the dues figure
        // stays 0.
        if (rs.next()) {

            month_fees_due = rs.getInt("month_fees_due");

            // Only the value 1 counts as paid. Zero or any other value leaves the month marked
            // due.
            if (rs.getInt("jan") == 1) {
                jan.setForeground(Color.blue);
                jan.setText("Fees of Jan is Paid");
            }

            if (rs.getInt("feb") == 1) {
                feb.setForeground(Color.blue);
                feb.setText("Fees of Feb is Paid");
            }

            if (rs.getInt("march") == 1) {
                march.setForeground(Color.blue);
                march.setText("Fees of March is Paid");
            }

            if (rs.getInt("april") == 1) {
                april.setForeground(Color.blue);
                april.setText("Fees of April is Paid");
            }

            if (rs.getInt("may") == 1) {
                may.setForeground(Color.blue);
                may.setText("Fees of May is Paid");
            }

            if (rs.getInt("june") == 1) {
                june.setForeground(Color.blue);
                june.setText("Fees of June is Paid");
            }

            if (rs.getInt("july") == 1) {
                july.setForeground(Color.blue);
                july.setText("Fees of July is Paid");
            }

            if (rs.getInt("aug") == 1) {
                aug.setForeground(Color.blue);
                aug.setText("Fees of Aug is Paid");
            }

            if (rs.getInt("sep") == 1) {
                sep.setForeground(Color.blue);
                sep.setText("Fees of Sep is Paid");
            }

            if (rs.getInt("oct") == 1) {
                oct.setForeground(Color.blue);
                oct.setText("Fees of Oct is Paid");
            }

            if (rs.getInt("nov") == 1) {
                nov.setForeground(Color.blue);
                nov.setText("Fees of Nov is Paid");
            }

            if (rs.getInt("dec") == 1) {
                dec.setForeground(Color.blue);
                dec.setText("Fees of Dec is Paid");
            }
        }

        System.out.print("check5");

        // Example: a month_fees_due of 1500 shows "Fees Dues=1500".
        JLabel lbl_month_fees_due = new JLabel("Fees Dues=" + month_fees_due);
        System.out.print("check6");

        panel1 = new JPanel();
        panel1.add(btn_show_picture);
        panel1.add(btn_add_picture);

        // Twenty caption and value pairs fill exactly 20 rows of 2. GridLayout with a fixed row
        // count derives the columns from the number of components, so adding a 21st pair (42
        // components) would switch the grid to 3 columns.
        panel2 = new JPanel(new GridLayout(20, 2));
        panel2.add(lbl_std_admitno);
        panel2.add(std_admitno);
        panel2.add(lbl_std_name);
        panel2.add(std_name);
        panel2.add(lbl_std_class);
        panel2.add(std_class);
        panel2.add(lbl_std_dob);
        panel2.add(std_dob);
        panel2.add(lbl_std_addr);
        panel2.add(std_addr);
        panel2.add(lbl_std_parent);
        panel2.add(std_parent);
        panel2.add(lbl_std_mother);
        panel2.add(std_mother);
        panel2.add(lbl_std_occupation);
        panel2.add(std_occupation);
        panel2.add(lbl_std_category);
        panel2.add(std_category);
        panel2.add(lbl_std_subcaste);
        panel2.add(std_subcaste);
        panel2.add(lbl_std_gender);
        panel2.add(std_gender);
        panel2.add(lbl_std_mobile);
        panel2.add(std_mobile);
        panel2.add(lbl_std_addmissiondate);
        panel2.add(std_addmissiondate);
        panel2.add(lbl_std_lastschool);
        panel2.add(std_lastschool);

        panel2.add(lbl_std_startclass);
        panel2.add(std_startclass);
        panel2.add(lbl_std_language);
        panel2.add(std_language);

        panel2.add(lbl_transport);
        panel2.add(transport);
        panel2.add(lbl_tran_area);
        panel2.add(tran_area);

        panel2.add(lbl_std_lastclass);
        panel2.add(std_lastclass);
        panel2.add(lbl_std_leavereason);
        panel2.add(std_leavereason);

        panel2.setBorder(BorderFactory.createTitledBorder(null, "Student Personal Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));

        // Thirteen labels in 20 rows leave the bottom 7 rows empty, which keeps each fee line the
        // same height as a personal-data row.
        panel3 = new JPanel(new GridLayout(20, 1));
        panel3.setBorder(BorderFactory.createTitledBorder(null, "Fees Detail", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));

        panel3.add(lbl_month_fees_due);
        panel3.add(jan);
        panel3.add(feb);
        panel3.add(march);
        panel3.add(april);
        panel3.add(may);
        panel3.add(june);
        panel3.add(july);
        panel3.add(aug);
        panel3.add(sep);
        panel3.add(oct);
        panel3.add(nov);
        panel3.add(dec);

        // GridLayout gives personal data and fees equal widths.
        panel4 = new JPanel(new GridLayout(1, 2));
        panel4.add(panel2);
        panel4.add(panel3);

        panel = new JPanel(new BorderLayout());
        panel.add(panel1, "North");
        panel.add(panel4, "Center");
        panel.add(btnOk, "South");
        search = new javax.swing.JFrame();
        search.add(panel);
        search.setSize(200, 100);
        // setBounds sets both position and size, so the window opens 600 by 550 at (400, 150).
        search.setBounds(400, 150, 600, 550);
        search.setVisible(true);
        search.setTitle("Student  Detail");

    }

    @Override
    public void actionPerformed(ActionEvent ae) {

        if (ae.getSource() == btnOk) {
            search.setVisible(false);

        }
        if (ae.getSource() == btn_show_picture) {

            // The picture is looked up by student id under resources/images/, relative to the
            // working directory, and only as .jpg.
            File f = new File("resources/images/" + stdid + ".jpg");
            // Missing files are reported in a dialog instead of being read.
            if (f.exists()) {
                BufferedImage myPicture;
                try {
                    myPicture = ImageIO.read(new File("resources/images/" + stdid + ".jpg"));
                    picLabel = new JLabel(new ImageIcon(myPicture));
                    // Each click opens a new 300 by 300 frame at (600, 100). The image is not
                    // scaled, so a larger photo is cropped by the frame.
                    javax.swing.JFrame picture = new javax.swing.JFrame();
                    picture.add(picLabel);
                    picture.setSize(200, 100);
                    picture.setBounds(600, 100, 300, 300);
                    picture.setVisible(true);
                    picture.setTitle("Student  picture");
                } catch (IOException ex) {
                    Logger.getLogger(SearchStudent.class.getName()).log(Level.SEVERE, null, ex);
                }
            } else {
                JOptionPane.showMessageDialog(null, "student picture with student_id " + stdid + " in resource/image folder does not EXIST ");
            }
        }
        if (ae.getSource() == btn_add_picture) {
            try {
                // Opens the picture-adding screen for this student. A thrown IOException is only
                // logged.
                new AddStudentPicture(stdid);
            } catch (IOException ex) {
                Logger.getLogger(SearchStudent.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

    }

}
