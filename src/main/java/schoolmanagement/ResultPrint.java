/*
 * Shows one student's subject marks in a three-column table with OK and Print buttons. The
 * constructor follows a chain of queries: the student's class_id, the class's category, the number
 * of subjects in that category (which sizes the arrays), the subject names, and finally the
 * student's marks row. The marks row is read by column name using each subject name.
 * actionPerformed hides the window on OK and hands the table to Swing's printing on Print.
 */
package schoolmanagement;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * One listener instance serves both buttons and tells them apart by event source.
 */
public class ResultPrint implements ActionListener {

    ResultSet rs;
    ResultSet ms;
    Statement stmt;
    java.sql.Connection conn;
    String query;
    javax.swing.JFrame resultprint;
    JTable table;
    JPanel panel;
    JPanel panel1;
    Object[][] data;
    JScrollPane scrollpane;
    JButton btnOk = new JButton("OK");
    JButton btnPrint;
    /**
     * class_id and category hold intermediate keys of the query chain, and sub_name holds the
     * marks-column names.
     */
    int class_id;
    int category;
    String[] sub_name;

    ResultPrint(int std_id) throws ClassNotFoundException, SQLException {

        btnOk.addActionListener(this);
        btnPrint = new JButton("Print");
        btnPrint.addActionListener(this);

        String[] column_name = {"Subect Name", "MAX Marks", " Marks Obtained"};

        // The Statement comes from a new jdbc object. Running a new query on the same Statement
        // closes its previous ResultSet, so every value is read before the next executeQuery.
        stmt = new jdbc().stmt;
        query = "select class_id from student where std_id=" + std_id + "";
        rs = stmt.executeQuery(query);
        rs.next();
        class_id = rs.getInt("class_id");
        System.out.print(class_id);
        query = "select category from class where class_id=" + class_id;
        rs = stmt.executeQuery(query);
        rs.next();
        category = rs.getInt("category");
        System.out.print(category);
        query = "select COUNT(sub_name) from subject where category=" + category;
        rs = stmt.executeQuery(query);
        rs.next();
        // count sizes both sub_name and the data rows. The following loop expects the subject
        // query to return no more than count rows, or i runs past the arrays.
        int count = rs.getInt("COUNT(sub_name)");
        query = "select * from subject where category=" + category;
        rs = stmt.executeQuery(query);
        sub_name = new String[count];
        int i = 0;
        // One row per subject, with the columns in column_name order: name, maximum, obtained.
        Object[][] data = new Object[count][column_name.length];
        while (rs.next()) {

            sub_name[i] = rs.getString("sub_name");
            data[i][0] = rs.getString("sub_name");
            System.out.print(sub_name[i]);
            i++;
        }
        // The marks table holds one column per subject name. Each mark is read from the column
        // named after its subject, and the maximum is fixed at 100. A student without a marks row
        // is shown with the marks left empty.
        query = "select * from marks where std_id=" + std_id + "";
        rs = stmt.executeQuery(query);
        boolean marked = rs.next();
        // Example: a category with 5 subjects gives 5 rows, each with a maximum of 100 and the
        // mark read from that subject's column.
        for (i = 0; i < count; i++) {
            data[i][1] = 100;
            data[i][2] = marked ? rs.getInt(sub_name[i]) : null;
        }

        DefaultTableModel modeltable = new DefaultTableModel(data, column_name);

        // Two equal cells put OK and Print side by side along the bottom.
        panel1 = new JPanel(new GridLayout(1, 2));
        panel = new JPanel(new BorderLayout());
        table = new JTable(modeltable);

        table.setIntercellSpacing(new Dimension(5, 1));
        table.setColumnSelectionAllowed(true);
        table.getTableHeader();

        scrollpane = new JScrollPane(table);

        panel1.add(btnOk);
        panel1.add(btnPrint);

        panel.add(scrollpane, "Center");
        panel.add(panel1, "South");
        resultprint = new javax.swing.JFrame();
        resultprint.add(panel);
        resultprint.setSize(200, 100);
        // setBounds sets both position and size, so the window opens 700 by 400 at (300, 200), and
        // the earlier setSize has no lasting effect.
        resultprint.setBounds(300, 200, 700, 400);
        resultprint.setVisible(true);
        resultprint.setTitle("Result");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {

        if (ae.getSource() == btnOk) {
            resultprint.setVisible(false);

        }
        if (ae.getSource() == btnPrint) {

            try {
                // JTable.print() shows the print dialog, blocks until printing finishes, and
                // returns false if the user cancels.
                if (!table.print()) {
                    System.err.println("User cancelled printing");

                }
            } catch (PrinterException e) {
                System.err.format("Cannot print %s%n", e.getMessage());

            }

        }
    }
}
