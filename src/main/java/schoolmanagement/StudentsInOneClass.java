/*
 * Lists the students of one class in a printable table, with counts by caste category shown above
 * it. Fifteen COUNT queries fill the totals for five categories: overall, male only and female
 * only. Two queries on student then count and fill the rows, and the second of these sorts by
 * std_id. OK hides the frame, and Print sends the table to a printer through the JTable print
 * dialog.
 */
package schoolmanagement;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class StudentsInOneClass extends jdbc implements ActionListener {

    String query;
    javax.swing.JFrame StudentsInOneClass;
    JTable table;
    JPanel panel, panel1;
    Object data[][];
    JScrollPane scrollpane;
    JButton btnOk;
    JButton btnPrint;

    /**
     * These are the counts per category for the class, matched only on category.
     */
    int total_gen, total_obc, total_sc, total_st, total_minority;
    /**
     * These counts also require gender='M'.
     */
    int total_gen_male, total_obc_male, total_sc_male, total_st_male, total_minority_male;
    /**
     * These counts also require gender='F'.
     */
    int total_gen_female, total_obc_female, total_sc_female, total_st_female, total_minority_female;

    StudentsInOneClass(int classid) throws ClassNotFoundException, SQLException, IOException {
        ImageIcon ok_icon;

        ok_icon = new ImageIcon(ImageIO.read(new File("resources/Tabimages/ok.png")));

        btnOk = new JButton(ok_icon);
        btnOk.addActionListener(this);

        btnPrint = new JButton("Print");
        btnPrint.addActionListener(this);

        // Fourteen columns. The gender, mobile, last school, language and leaving details shown in
        // the other student views are left out.
        String column_name[] = {"SrNo.", "Student_Id", "Adm No", "Student_Name", "CLass", "Date Of Birth", "Address", "Father's Name", "Mother's Name", "Occupation", "Category", "Subcaste", "Adm Date", "Start Class"};

        // COUNT returns exactly one row even when nothing matches, so next() followed by getInt(1)
        // reads 0 in that case.
        query = "select COUNT(1) from student where  category='GEN' AND class_id=" + classid;
        rs = stmt.executeQuery(query);
        rs.next();
        total_gen = rs.getInt(1);

        query = "select COUNT(1) from student where  category='OBC' AND class_id=" + classid;
        rs = stmt.executeQuery(query);
        rs.next();
        total_obc = rs.getInt(1);

        query = "select COUNT(1) from student where  category='SC' AND class_id=" + classid;
        rs = stmt.executeQuery(query);
        rs.next();
        total_sc = rs.getInt(1);

        query = "select COUNT(1) from student where  category='ST' AND class_id=" + classid;
        rs = stmt.executeQuery(query);
        rs.next();
        total_st = rs.getInt(1);

        query = "select COUNT(1) from student where  category='Minority' AND class_id=" + classid;
        rs = stmt.executeQuery(query);
        rs.next();
        total_minority = rs.getInt(1);

        // Rows whose gender is neither M nor F are counted only in the totals. For example, three
        // GEN students with genders M, F and empty give Male GEN=1, Female GEN=1 and Total GEN=3.
        query = "select COUNT(1) from student where gender='M' AND category='GEN' AND class_id=" + classid;
        rs = stmt.executeQuery(query);
        rs.next();
        total_gen_male = rs.getInt(1);

        query = "select COUNT(1) from student where gender='M' AND category='OBC' AND class_id=" + classid;
        rs = stmt.executeQuery(query);
        rs.next();
        total_obc_male = rs.getInt(1);

        query = "select COUNT(1) from student where gender='M' AND category='SC' AND class_id=" + classid;
        rs = stmt.executeQuery(query);
        rs.next();
        total_sc_male = rs.getInt(1);

        query = "select COUNT(1) from student where gender='M' AND category='ST' AND class_id=" + classid;
        rs = stmt.executeQuery(query);
        rs.next();
        total_st_male = rs.getInt(1);

        query = "select COUNT(1) from student where gender='M' AND category='Minority' AND class_id=" + classid;
        rs = stmt.executeQuery(query);
        rs.next();
        total_minority_male = rs.getInt(1);

        query = "select COUNT(1) from student where gender='F' AND category='GEN' AND class_id=" + classid;
        rs = stmt.executeQuery(query);
        rs.next();
        total_gen_female = rs.getInt(1);

        query = "select COUNT(1) from student where gender='F' AND category='OBC' AND class_id=" + classid;
        rs = stmt.executeQuery(query);
        rs.next();
        total_obc_female = rs.getInt(1);

        query = "select COUNT(1) from student where gender='F' AND category='SC' AND class_id=" + classid;
        rs = stmt.executeQuery(query);
        rs.next();
        total_sc_female = rs.getInt(1);

        query = "select COUNT(1) from student where gender='F' AND category='ST' AND class_id=" + classid;
        rs = stmt.executeQuery(query);
        rs.next();
        total_st_female = rs.getInt(1);

        query = "select COUNT(1) from student where gender='F' AND category='Minority' AND class_id=" + classid;
        rs = stmt.executeQuery(query);
        rs.next();
        total_minority_female = rs.getInt(1);

        // This pass only counts the rows, so it needs no ordering.
        query = "select * from student where class_id=" + classid + "";
        rs = stmt.executeQuery(query);

        int i, j;
        j = 0;
        i = 1;
        int k = 0;
        while (rs.next()) {
            k++;
        }

        // Indexes 0 to 13 are filled below.
        Object data[][] = new Object[k][column_name.length];
        // Sorting by std_id sets the serial numbers. For example, ids 7, 3 and 9 appear as 3 with
        // 1, then 7 with 2, then 9 with 3.
        query = "select * from student where class_id=" + classid + " order by std_id";
        rs = stmt.executeQuery(query);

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
            data[j][12] = rs.getString("addmission_date");
            data[j][13] = rs.getString("startclass");
            System.out.println(data[j][1]);
            j++;
            i++;
        }

        // The male, female and total labels go in three stacked rows above the table.
        JPanel caste_panel = new JPanel(new GridLayout(3, 1));
        JLabel lbl_male = new JLabel(" Male      : GEN=" + total_gen_male + " OBC=" + total_obc_male + " SC=" + total_sc_male + " ST=" + total_st_male + " Minority=" + total_minority_male);
        JLabel lbl_female = new JLabel(" Female : GEN=" + total_gen_female + " OBC=" + total_obc_female + " SC=" + total_sc_female + " ST=" + total_st_female + " Minority=" + total_minority_female);
        JLabel lbl_total = new JLabel(" Total      : GEN=" + total_gen + " OBC=" + total_obc + " SC=" + total_sc + " ST=" + total_st + " Minority=" + total_minority);
        caste_panel.add(lbl_male);
        caste_panel.add(lbl_female);
        caste_panel.add(lbl_total);

        DefaultTableModel modeltable = new DefaultTableModel(data, column_name);
        panel1 = new JPanel();
        panel = new JPanel(new BorderLayout());
        table = new JTable(modeltable);
        table.setIntercellSpacing(new Dimension(1, 1));
        // The tall rows and the row margin space out the fourteen columns for reading and
        // printing.
        table.setRowHeight(30);
        table.setRowMargin(10);
        table.setColumnSelectionAllowed(true);
        table.setAutoResizeMode(table.AUTO_RESIZE_OFF);
        table.getTableHeader();
        scrollpane = new JScrollPane(table);

        panel1.add(btnOk);
        panel1.add(btnPrint);
        panel.add(caste_panel, BorderLayout.NORTH);
        panel.add(scrollpane, BorderLayout.CENTER);
        panel.add(panel1, BorderLayout.SOUTH);

        StudentsInOneClass = new javax.swing.JFrame();
        StudentsInOneClass.add(panel);
        StudentsInOneClass.setSize(200, 100);
        // This replaces the 200 by 100 size just set, so the frame opens at 700 by 400.
        StudentsInOneClass.setBounds(300, 200, 700, 400);
        StudentsInOneClass.setVisible(true);
        StudentsInOneClass.setTitle("Students In A One Class");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == btnOk) {
            StudentsInOneClass.setVisible(false);
        }
        if (ae.getSource() == btnPrint) {

            try {
                // print() shows the print dialog and blocks until the job ends. It returns false
                // when the user cancels.
                boolean complete = table.print();
                if (!complete) {
                    // User cancelled the print job  
                    System.err.println("User cancelled printing");
                }
            } catch (PrinterException e) {
                System.err.format("Cannot print %s%n", e.getMessage());
            }
        }
    }
}
