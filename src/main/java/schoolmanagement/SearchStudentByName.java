/*
 * Shows, in a window, the students of one class whose names begin with a given prefix. The query
 * runs twice on the same prepared statement. The first pass only counts the matching rows so that
 * the array can be sized. The second pass copies twenty fields of each row into it, in the same
 * order as the column headers. The inherited connection con and result field rs carry the query.
 * The OK button disposes the window.
 */
package schoolmanagement;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class SearchStudentByName extends jdbc implements ActionListener {

    javax.swing.JFrame searchstudentbyname;
    JTable table;
    JPanel panel, panel1;
    JScrollPane scrollpane;
    JButton btnOk;

    /**
     * stdname is used as a name prefix, and classid must match exactly. For example, "Ra" with
     * class 4 finds "Ravi" and "Rajesh" in class 4 only. An IOException comes from a missing icon
     * file, and an SQLException from the query.
     */
    SearchStudentByName(String stdname, int classid) throws ClassNotFoundException, SQLException, IOException {
        ImageIcon ok_icon;
        // The path is relative to the working directory, and ImageIO.read throws IOException if
        // the file cannot be read.
        ok_icon = new ImageIcon(ImageIO.read(new File("resources/Tabimages/ok.png")));

        btnOk = new JButton(ok_icon);
        btnOk.addActionListener(this);

        Object data[][];
        String column_name[] = {"Sr.No.", "Student_Id", "Admission No", "Student_Name", "CLass_Name", "Date Of Birth", "Address", "Father's Name", "Mother's Name", "Occupation", "Category", "Subcaste", "Gender", "Mobile No", "Admission Date", "Last School Name", "Start Class", "Language", "Last Class", "Leave Reason"};
        System.out.println("driver loaded sucessfully");
        // Closing the statement also closes both of its result sets.
        try (PreparedStatement pst = con.prepareStatement("select * from student where std_name LIKE ?  AND class_id=?")) {
        // The appended % turns LIKE into a prefix match. A % or _ inside stdname also acts as a
        // wildcard.
        pst.setString(1, stdname + "%");
        pst.setInt(2, classid);
        rs = pst.executeQuery();
        // i is the 1-based serial number shown in the first column, j is the array row being
        // filled, and k is the row count from the first pass.
        int i, j;
        j = 0;
        i = 1;
        int k = 0;
        while (rs.next()) {
            k++;
        }

        // There is one column per header name, in the same order.
        data = new Object[k][column_name.length];
        // The query is run again, because the first pass has already moved the cursor past the
        // last row.
        rs = pst.executeQuery();
        while (rs.next()) {
            // Serial numbers follow result order, so the first match gets 1 and the second gets 2.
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
        }
        // When nothing matches, k is 0 and the table shows only its headers.
        DefaultTableModel modeltable = new DefaultTableModel(data, column_name);
        panel = new JPanel(new BorderLayout());
        table = new JTable(modeltable);
        table.setIntercellSpacing(new Dimension(5, 1));
        table.setColumnSelectionAllowed(true);
        // With auto-resize off, the twenty columns keep their widths and the scroll pane scrolls
        // sideways.
        table.setAutoResizeMode(table.AUTO_RESIZE_OFF);
        table.getTableHeader();
        scrollpane = new JScrollPane(table);
        panel.add(scrollpane, BorderLayout.CENTER);
        panel1 = new JPanel();
        panel1.add(btnOk);
        panel.add(panel1, BorderLayout.SOUTH);

        searchstudentbyname = new javax.swing.JFrame();
        searchstudentbyname.add(panel);
        searchstudentbyname.setSize(600, 100);
        // setBounds replaces the size set just before, so the window opens at 700 by 400 at
        // position (300, 200).
        searchstudentbyname.setBounds(300, 200, 700, 400);
        searchstudentbyname.setVisible(true);
        searchstudentbyname.setTitle("Students In A One Class");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == btnOk) {
            // OK closes the window.
            searchstudentbyname.dispose();
        }

    }
}
