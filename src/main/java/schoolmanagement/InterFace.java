/*
 * Builds the main window of a school management program: a tabbed pane of student, fees, email,
 * settings, document and transaction tabs, with a column of seven utility buttons on the left, all
 * backed by one H2 database statement. The constructor opens the database and loads every class
 * name and id into parallel arrays that feed the class combo boxes. It also caches the lowest and
 * highest student ids, builds each tab and registers this frame as the listener of every button it
 * creates. actionPerformed refreshes those id bounds on each click, matches the event source
 * against each button in turn, validates any typed student id with check, and opens the matching
 * window by constructing its class. The statement, the last result set and the query text are
 * shared fields, so each database step overwrites what the previous one left.
 */
package schoolmanagement;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.DocumentException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * The frame is its own ActionListener, so one actionPerformed serves every button. The constructor
 * fills the frame but never calls pack, setSize or setVisible, so whoever creates it has to size
 * and show it.
 */
public class InterFace extends javax.swing.JFrame implements ActionListener {

    JButton closeTab;
    JPanel InterFace_panel;
    /**
     * Holds whichever result set was read last. actionPerformed, check_old_std and the constructor
     * all reassign it, so a result must be read completely before the next query runs on stmt.
     */
    ResultSet rs;
    /**
     * The only handle kept on the database. The connection itself lives only in a constructor
     * local, and every query in this class runs through this one statement.
     */
    Statement stmt;
    java.sql.Connection conn;
    /**
     * Scratch text for the query about to run. It is reassigned before every executeQuery and
     * carries no meaning between calls.
     */
    String query;
    /**
     * Together with min_std_id, these are the bounds that check compares typed ids against. They
     * are refreshed at the start of every actionPerformed call. On an empty student table, MAX and
     * MIN return SQL NULL, which getInt reads as 0, so both bounds become 0.
     */
    int max_std_id;
    int min_std_id;
    String[] stdtab = {" ADD/Update Student ", " Student Detail ", "Students In A Class", " Fees Payment ", "Fees Dues by Month", " Email System ", "   System  ", "Print Document", "Transaction Record"};
    JTabbedPane tabbedpane1;
    public JButton btn_add_std, btn_update_std, btn_search_std;
    JPanel detail;
    JLabel lbl_std_id_detail;
    JTextField txt_std_id_detail;
    JLabel lbl_search_std_by_name, lbl_search_std_by_class;
    JTextField txt_search_std_by_name, txt_search_std_by_class;
    JComboBox cmb_search_std_by_class;
    JButton btn_search_std_by_name;
    JPanel search_std_by_name_panel;
    JLabel fees_lbl;
    JTextField txt_std_id;
    JButton fees_search_std;
    JLabel lbl_std_id_update;
    JTextField txt_std_id_update;
    JPanel panel1, panel2, panel3, stdpanel, staff_panel, fees_panel, get_detail_panel, fees_detail_panel,
            stdinoneclass_panel;
    JLabel lbl_fees_detail_month_name;
    JTextField txt_fees_detail_month_name;
    JButton btn_fees_detail_search;
    /**
     * Short month names shown in the fees dues combo. A selected index plus one gives the month
     * number, so "Jan" at index 0 sends 1 and "Dec" at index 11 sends 12.
     */
    String[] month = {"Jan", "Feb", "Mar", "April", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec"};
    JComboBox cmb_fees_detail_month;
    JLabel lbl_stdinoneclass_class_name;
    JTextField txt_stdinoneclass_class_name;
    JComboBox cmb_stdinoneclass_class_name;
    JButton btn_stdinoneclass_search;
    JButton btn_sys_add_class, btn_sys_delete_std, btn_sys_message, btn_sys_add_tran_area, btn_sys_delete_class, btn_sys_select_month;
    JLabel lbl_sys_delete_std;
    JTextField txt_sys_delete_std;
    JPanel sys_panel, sys_panel1, sys_panel2, sys_panel3;
    JButton btn_sys_update_tran_fees, btn_sys_feestype;
    JButton btn_add_class_fees;
    JComboBox cmb_add_class_fees;
    JTextField txt_send_email, txt_recieve_email, txt_send_email_password;
    JTextArea txt_area_email;
    JTextField txt_subject_email;
    JButton btn_send_email;
    JLabel lbl_send_email, lbl_send_email_password, lbl_recieve_email, lbl_txt_area, lbl_subject_email;
    JPanel email_panel, email_panel1, email_panel2, email_panel3;
    JPanel print_doc_panel, print_doc_panel1, print_doc_panel2, print_doc_panel3;
    JLabel lbl_print_doc_idcard, lbl_print_doc_tc;
    JTextField txt_print_doc_idcard, txt_print_doc_tc;
    JButton btn_print_doc_idcard, btn_print_doc_tc, btn_print_doc_marks;
    JPanel trans_panel;
    JLabel lbl_trans_date;
    JComboBox cmb_trans_date, cmb_trans_month, cmb_trans_year;
    JButton btn_trans_date;
    JPanel Button_panel;
    JButton btn_sch_info, btn_change_passwrd, btn_sch_banner, btn_expiry_date, btn_sign, btn_help, btn_idcard_back;
    int index_of_tab[];
    /**
     * Parallel to class_name: entry i of both arrays describes the same row, loaded in class_id
     * order. The class combo boxes are built from class_name, so a combo's selected index can be
     * used directly as an index into class_id.
     */
    int class_id[];
    String class_name[];
    /**
     * Set by check_old_std to the class_id of the student it last looked up. A value of -1 is what
     * check_old_std accepts as an old student.
     */
    int checked_class_id;

    /**
     * Every branch below is a separate if rather than else-if. Sources are compared by identity,
     * though, so at most one branch matches a given button. Each branch catches its own checked
     * exceptions, so a failure in one leaves the others untouched and the method never rethrows.
     */
    public void actionPerformed(ActionEvent ae) {
        // Re-reads the id bounds on every click, whichever button fired, so students added through
        // the Add window are accepted by the next id check. If a query fails, the failure is only
        // logged and the previous bounds stay in place.
        query = "select MAX(std_id) from student";
        try {
            rs = stmt.executeQuery(query);
            rs.next();
            max_std_id = rs.getInt(1);
        } catch (SQLException ex) {
            Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
        }
        query = "select MIN(std_id) from student";
        try {
            rs = stmt.executeQuery(query);
            rs.next();
            min_std_id = rs.getInt(1);
        } catch (SQLException ex) {
            Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Opening the Add Student window needs no input from this frame. The new AddStudent object
        // is not kept here.
        if (ae.getSource() == btn_add_std) {
            try {
                new AddStudent();
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        try {
            // The empty test comes before Integer.parseInt, so a blank field gets its own message.
            // Text such as "12a" makes parseInt throw NumberFormatException, which the outer catch
            // turns into the "should be number" message.
            if (ae.getSource() == btn_search_std) {

                if (txt_std_id_detail.getText().equals("")) {
                    JOptionPane.showMessageDialog(null, "Please fill student_id");

                } else if (check(Integer.parseInt(txt_std_id_detail.getText())) != 0) {
                    try {
                        // The field is parsed a second time here; it holds the same text that
                        // check just accepted. An SQLException from SearchStudent is reported as
                        // the student not existing. That covers ids that pass the range check but
                        // have no row.
                        new SearchStudent(Integer.parseInt(txt_std_id_detail.getText()));
                    } catch (ClassNotFoundException ex) {
                        JOptionPane.showMessageDialog(null, "ClassNotFoundException");
                        Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (SQLException ex) {
                        JOptionPane.showMessageDialog(null, "Student with student_    id " + txt_std_id_detail.getText() + " does not EXIST ");
                        Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (IOException ex) {
                        JOptionPane.showMessageDialog(null, "IOException ");
                        Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                    }

                }
            }
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Student Id should be number");
        }
        try {
            // Same validation order as the detail search: blank check first, then parse, then the
            // range test in check.
            if (ae.getSource() == fees_search_std) {
                if (txt_std_id.getText().equals("")) {
                    JOptionPane.showMessageDialog(null, "Please fill student_id");
                } else if (check(Integer.parseInt(txt_std_id.getText())) != 0) {

                    try {
                        // Reads only the first row whose status is 1, and its id chooses the
                        // payment window. If no row has status 1, rs.next() returns false and
                        // getInt throws SQLException, which is caught below and shown as the
                        // student-not-found message.
                        query = "select id from feestype where status=1";

                        rs = stmt.executeQuery(query);

                        rs.next();

                        // id 1 opens the monthly Fees window and id 4 opens FeesSixMonth. Any
                        // other id opens nothing and shows no message. Both tests read the same
                        // row, so at most one window opens.
                        if (rs.getInt("id") == 1) {
                            new Fees(Integer.parseInt(txt_std_id.getText()));

                        }
                        if (rs.getInt("id") == 4) {
                            new FeesSixMonth(Integer.parseInt(txt_std_id.getText()));
                        }
                    } catch (ClassNotFoundException ex) {
                        JOptionPane.showMessageDialog(null, "ClassNotFoundException");
                        Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (SQLException ex) {
                        JOptionPane.showMessageDialog(null, "Student with student_id " + txt_std_id.getText() + " does not EXIST");
                        Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (IOException ex) {
                        Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Student Id should be number");
        }

        try {
            // Update follows the same three steps as the searches: reject a blank field, reject
            // non-numeric text through the outer catch, then let check reject ids outside the
            // cached bounds.
            if (ae.getSource() == btn_update_std) {

                if (txt_std_id_update.getText().equals("")) {
                    JOptionPane.showMessageDialog(null, "Please fill student_id");
                } else if (check(Integer.parseInt(txt_std_id_update.getText())) != 0) {
                    try {
                        // UpdateStudent declares no IOException here, so only
                        // ClassNotFoundException and SQLException are caught. An SQLException is
                        // logged first and then shown as a missing student.
                        new UpdateStudent(Integer.parseInt(txt_std_id_update.getText()));
                    } catch (ClassNotFoundException ex) {
                        JOptionPane.showMessageDialog(null, "ClassNotFoundException");
                        Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (SQLException ex) {
                        Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(null, "Student with student_id " + txt_std_id_update.getText() + " does not EXIST ");
                    }

                }
            }
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Student Id should be number");
        }
        // The month needs no validation because the combo always holds one of its twelve entries.
        if (ae.getSource() == btn_fees_detail_search) {
            try {

                // Converts the zero-based combo index to a month number: selecting "Mar" gives
                // index 2, so GetFeesDetail receives 3.
                new GetFeesDetail(cmb_fees_detail_month.getSelectedIndex() + 1);
            } catch (ClassNotFoundException ex) {
                JOptionPane.showMessageDialog(null, "ClassNotFoundException");
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                JOptionPane.showMessageDialog(null, "SQLException");
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (ae.getSource() == btn_stdinoneclass_search) {
            try {
                // Translates the selected class name back to its id through the parallel class_id
                // array. If the combo shows the third class, index 2 gives class_id[2], the
                // third-lowest class_id loaded by the constructor.
                new StudentsInOneClass(class_id[cmb_stdinoneclass_class_name.getSelectedIndex()]);
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(null, "ClassNotFoundException");
            } catch (SQLException ex) {
                JOptionPane.showMessageDialog(null, "SQLException");
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (ae.getSource() == btn_search_std_by_name) {
            try {
                // The typed name is passed as is, with no blank check in this frame. The class id
                // comes from the parallel array, just as in the class search. Any SQLException
                // from SearchStudentByName is shown as a request to fill in the name field.
                new SearchStudentByName(txt_search_std_by_name.getText(), class_id[cmb_search_std_by_class.getSelectedIndex()]);
            } catch (ClassNotFoundException ex) {
                JOptionPane.showMessageDialog(null, "ClassNotFoundException");
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                JOptionPane.showMessageDialog(null, "Please fill the student name field");
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
        // This branch and the settings branches that follow only construct the matching window.
        // Their checked exceptions are logged, and most show no dialog, so a failed open leaves no
        // visible trace apart from the log.
        if (ae.getSource() == btn_sys_add_class) {
            try {
                new AddClass();

            } catch (ClassNotFoundException ex) {
                JOptionPane.showMessageDialog(null, "ClassNotFoundException");
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                JOptionPane.showMessageDialog(null, "SQLException");
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (ae.getSource() == btn_sys_message) {
            try {
                new Messege();
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
        if (ae.getSource() == btn_send_email) {
            // Arguments go in this order: sender address, sender password, receiver address,
            // message body, subject. All five are raw field text, and nothing is checked here
            // before the call.
            new SendEmail(txt_send_email.getText(), txt_send_email_password.getText(), txt_recieve_email.getText(), txt_area_email.getText(), txt_subject_email.getText());
        }
        //printing id card
        try {
            // The ID card and transfer certificate buttons both read txt_print_doc_idcard, the
            // single "Enter Student Id" field on the Documents tab.
            if (ae.getSource() == btn_print_doc_idcard) {

                if (txt_print_doc_idcard.getText().equals("")) {

                    JOptionPane.showMessageDialog(null, "Please fill student_id");
                } else if (check(Integer.parseInt(txt_print_doc_idcard.getText())) != 0) {

                    try {
                        new PrintIdCard(Integer.parseInt(txt_print_doc_idcard.getText()));
                    } catch (ClassNotFoundException ex) {
                        Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (SQLException ex) {
                        Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (IOException ex) {
                        Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Student Id should be number");
        }
        try {
            if (ae.getSource() == btn_print_doc_tc) {
                // Three checks must all pass before PrintTC opens: a non-blank field, an id within
                // the cached bounds, and check_old_std confirming the student's class_id is -1. A
                // student still in a class gets a message from check_old_std and no certificate.
                if (txt_print_doc_idcard.getText().equals("")) {
                    JOptionPane.showMessageDialog(null, "Please fill student_id");
                } else if (check(Integer.parseInt(txt_print_doc_idcard.getText())) != 0) {
                    try {
                        // The SQLException caught for this call covers an id that passed the range
                        // check but has no student row, because check_old_std then reads from an
                        // empty result. That case is only logged, and no dialog is shown.
                        if (check_old_std(Integer.parseInt(txt_print_doc_idcard.getText())) != 0) {
                            try {
                                new PrintTC(Integer.parseInt(txt_print_doc_idcard.getText()));
                            } catch (ClassNotFoundException ex) {
                                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                            } catch (SQLException ex) {
                                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                            } catch (IOException ex) {
                                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                            } catch (DocumentException ex) {
                                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }
                    } catch (SQLException ex) {
                        Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                    }

                }
            }
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Student Id should be number");
        }
        try {
            if (ae.getSource() == btn_print_doc_marks) {

                try {
                    new CCEInterface();
                } catch (ClassNotFoundException ex) {
                    Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                } catch (SQLException ex) {
                    Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                }

            }
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Student Id should be number");
        }
        if (ae.getSource() == btn_add_class_fees) {
            try {
                new AddClassFees();
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (ae.getSource() == btn_sch_info) {
            try {
                new AddSchoolInfo();
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (ae.getSource() == btn_expiry_date) {
            // Reads the single row with id 1 from the data table. Its current and dest columns are
            // text, and the day count is derived from the part after the first seven characters of
            // each.
            query = "select * from data where id=1";
            try {
                rs = stmt.executeQuery(query);
                rs.next();
                String cur = rs.getString("current");
                String des = rs.getString("dest");
                // Both stored strings must be longer than seven characters, with an integer from
                // position seven on. Otherwise substring or parseInt throws, and this branch
                // catches neither of those exceptions.
                String b = cur.substring(7);
                int current = Integer.parseInt(b) - 123;
                String c = des.substring(7);
                int dest = Integer.parseInt(c) - 123;
                // The 123 taken from each side cancels out, so count is simply the dest number
                // minus the current number. For suffixes 500 and 470, for example, count is 470 -
                // 123 subtracted from 500 - 123, which gives 30 days.
                int count = dest - current;
                System.out.print(count);
                JOptionPane.showMessageDialog(null, count + " days are left to expire the software.");
            } catch (SQLException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (ae.getSource() == btn_trans_date) {
            try {
                // Builds a day-month-year string from the three combos without zero padding. The
                // fifth of March 2024, for example, is passed as "5-3-2024".
                new TransactionRecord(cmb_trans_date.getSelectedItem() + "-" + cmb_trans_month.getSelectedItem() + "-" + cmb_trans_year.getSelectedItem());
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
        if (ae.getSource() == btn_sys_add_tran_area) {
            try {
                new TransportArea();
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (InstantiationException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IllegalAccessException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (ae.getSource() == btn_sys_delete_class) {
            try {
                new DeleteClass();
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }

        }

        if (ae.getSource() == btn_sys_select_month) {
            try {
                new AddAnualFees();
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (ae.getSource() == btn_sys_update_tran_fees) {
            try {
                new UpdateTransportFees();
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (ae.getSource() == btn_sch_banner) {
            try {
                new AddSchoolBanner();
            } catch (IOException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
        if (ae.getSource() == btn_sign) {
            try {
                new AddPrincipalSign();
            } catch (IOException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
        if (ae.getSource() == btn_help) {
            try {
                new Help();
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
        if (ae.getSource() == btn_change_passwrd) {
            try {
                new UserChangePassword();
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (ae.getSource() == btn_sys_feestype) {
            try {
                new FeesType();
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (InstantiationException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IllegalAccessException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (ae.getSource() == btn_idcard_back) {
            try {
                new AddIDcardBackground();
            } catch (IOException ex) {
                Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Does all database reading and tab building up front. Any failure, such as a missing driver,
     * an unreachable database or an unreadable tab image, propagates out of the constructor, so no
     * frame is produced.
     */
    public InterFace() throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, IOException, BadElementException {

        // Loads the H2 JDBC driver class so that DriverManager can resolve the jdbc:h2 URL below.
        Class.forName("org.h2.Driver");

        // A file-based H2 database at a path relative to the working directory, so the program has
        // to be started from the folder that contains resources.
        java.sql.Connection con = DriverManager.getConnection("jdbc:h2:file:resources/database/test", "sa", "<DB_PASSWORD>");

        // This statement is reused for every later query in the class. Each new executeQuery on it
        // replaces the previous result set.
        stmt = con.createStatement();
        tabbedpane1 = new JTabbedPane();
        index_of_tab = new int[20];

        for (int i = 0; i < 8; i++) {
            index_of_tab[i] = i;
        }

        // Counts the classes first so both parallel arrays can be sized exactly before the rows
        // are copied in.
        query = "select COUNT(1) from  class ";
        rs = stmt.executeQuery(query);
        rs.next();
        int count_class = rs.getInt(1);
        class_name = new String[count_class];
        class_id = new int[count_class];
        // Ordering by class_id fixes the combo order and keeps each index pointing to the same
        // class in both class_name and class_id.
        query = "select class_name,class_id from  class order by class_id";

        rs = stmt.executeQuery(query);
        int i = 0;
        // Fills both arrays at the same index from one row, which keeps them aligned. The two
        // print calls write each name and id to standard output with no separator.
        while (rs.next()) {
            class_name[i] = rs.getString("class_name");
            class_id[i] = rs.getInt("class_id");
            System.out.print(class_name[i]);
            System.out.print(class_id[i]);
            i++;
        }
        // Initial id bounds for check, taken before any button can be pressed. actionPerformed
        // re-reads them on every click.
        query = "select MAX(std_id) from student";
        rs = stmt.executeQuery(query);
        rs.next();
        max_std_id = rs.getInt(1);
        query = "select MIN(std_id) from student";
        rs = stmt.executeQuery(query);
        rs.next();
        min_std_id = rs.getInt(1);
        lbl_std_id_update = new JLabel("Enter Student Id ");
        txt_std_id_update = new JTextField(10);
        panel2 = new JPanel(new FlowLayout());
        // Each tab image is read from a relative file path. A missing or unreadable file makes
        // ImageIO.read throw IOException, which aborts the whole constructor.
        ImageIcon add_std_icon = new ImageIcon(ImageIO.read(new File("resources/Tabimages/add_std.png")));
        btn_add_std = new JButton(" Add ", add_std_icon);
        btn_add_std.addActionListener(this);
        panel3 = new JPanel(new FlowLayout());
        ImageIcon update_std_icon = new ImageIcon(ImageIO.read(new File("resources/Tabimages/update_std.png")));
        btn_update_std = new JButton(" Update ", update_std_icon);
        btn_update_std.addActionListener(this);
        panel2.add(btn_add_std);
        // Each titled border colours its title red (204, 0, 0).
        panel2.setBorder(BorderFactory.createTitledBorder(null, "Add Student", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        panel3.add(lbl_std_id_update);
        panel3.add(txt_std_id_update);
        panel3.add(btn_update_std);
        panel3.setBorder(BorderFactory.createTitledBorder(null, "Update", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));

        stdpanel = new JPanel(new BorderLayout());
        stdpanel.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        stdpanel.add(panel2, BorderLayout.NORTH);
        stdpanel.add(panel3, BorderLayout.CENTER);
        ImageIcon add_update_icon = new ImageIcon(ImageIO.read(new File("resources/Tabimages/add_update.png")));
        // Tabs are added in this order: Add & Update, Details, Class, Fees Payment, Fees Dues,
        // Email, Setting, Documents, Transactions. The order is fixed only by the sequence of
        // addTab calls.
        tabbedpane1.addTab("Add & Update", add_update_icon, stdpanel);
        // Two rows with one column: the id search on top and the name-and-class search below it.
        get_detail_panel = new JPanel(new GridLayout(2, 1));
        get_detail_panel.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        detail = new JPanel();
        lbl_std_id_detail = new JLabel("Enter Student_id");
        txt_std_id_detail = new JTextField(10);
        // One icon object is shared by all four Search buttons: student detail, name search, class
        // search and fees payment.
        ImageIcon search_std_icon = new ImageIcon(ImageIO.read(new File("resources/Tabimages/search_std.png")));
        btn_search_std = new JButton("Search", search_std_icon);
        btn_search_std.addActionListener(this);
        detail.add(lbl_std_id_detail);
        detail.add(txt_std_id_detail);
        detail.add(btn_search_std);
        detail.setBorder(BorderFactory.createTitledBorder(null, "Student Detail", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        get_detail_panel.add(detail);
        search_std_by_name_panel = new JPanel();
        search_std_by_name_panel.setBorder(BorderFactory.createTitledBorder(null, "Search Student By Name & Class", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        lbl_search_std_by_name = new JLabel("Enter Student Name");
        lbl_search_std_by_class = new JLabel("Enter Class");
        txt_search_std_by_name = new JTextField(10);
        // Built from class_name, so its selected index lines up with class_id, which the name
        // search depends on.
        cmb_search_std_by_class = new JComboBox(class_name);
        btn_search_std_by_name = new JButton("Search", search_std_icon);
        btn_search_std_by_name.addActionListener(this);
        search_std_by_name_panel.add(lbl_search_std_by_name);
        search_std_by_name_panel.add(txt_search_std_by_name);
        search_std_by_name_panel.add(lbl_search_std_by_class);
        search_std_by_name_panel.add(cmb_search_std_by_class);
        search_std_by_name_panel.add(btn_search_std_by_name);

        get_detail_panel.add(search_std_by_name_panel);
        ImageIcon std_detail_icon = new ImageIcon(ImageIO.read(new File("resources/Tabimages/std_detail.png")));
        tabbedpane1.addTab("Details", std_detail_icon, get_detail_panel);
        stdinoneclass_panel = new JPanel();
        stdinoneclass_panel.setBorder(BorderFactory.createTitledBorder(null, "Class Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        lbl_stdinoneclass_class_name = new JLabel("Select Class");
        // A second combo from the same class_name array. Its index maps to class_id in the same
        // way, but its selection is independent of the name-search combo.
        cmb_stdinoneclass_class_name = new JComboBox(class_name);
        btn_stdinoneclass_search = new JButton("Search", search_std_icon);
        btn_stdinoneclass_search.addActionListener(this);
        stdinoneclass_panel.add(lbl_stdinoneclass_class_name);
        stdinoneclass_panel.add(cmb_stdinoneclass_class_name);
        stdinoneclass_panel.add(btn_stdinoneclass_search);
        JPanel classinfo = new JPanel();
        classinfo.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        classinfo.add(stdinoneclass_panel);
        ImageIcon std_in_a_class = new ImageIcon(ImageIO.read(new File("resources/Tabimages/std_in_a_class.png")));
        tabbedpane1.addTab("Class", std_in_a_class, classinfo);
        fees_panel = new JPanel(new FlowLayout());
        fees_panel.setBorder(BorderFactory.createTitledBorder(null, "Fees Payment", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));

        fees_lbl = new JLabel("enter student_id");
        txt_std_id = new JTextField(10);
        fees_search_std = new JButton("Search", search_std_icon);
        fees_search_std.addActionListener(this);
        fees_panel.add(fees_lbl);
        fees_panel.add(txt_std_id);
        fees_panel.add(fees_search_std);
        JPanel feespayment = new JPanel();
        feespayment.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        feespayment.add(fees_panel);
        ImageIcon fees_payment = new ImageIcon(ImageIO.read(new File("resources/Tabimages/fees_payment.png")));
        tabbedpane1.addTab("Fees Payment", fees_payment, feespayment);
        //fees details by month
        fees_detail_panel = new JPanel();
        fees_detail_panel.setBorder(BorderFactory.createTitledBorder(null, "Fees Dues Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        lbl_fees_detail_month_name = new JLabel("Select Month");
        // Uses the month field's short names. The later local month array holds numbers and is
        // used only by the transaction combo.
        cmb_fees_detail_month = new JComboBox(month);
        btn_fees_detail_search = new JButton("Search", search_std_icon);
        btn_fees_detail_search.addActionListener(this);
        fees_detail_panel.add(lbl_fees_detail_month_name);
        fees_detail_panel.add(cmb_fees_detail_month);
        fees_detail_panel.add(btn_fees_detail_search);
        JPanel feesdues = new JPanel();
        feesdues.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        feesdues.add(fees_detail_panel);
        ImageIcon fees_detail_by_month = new ImageIcon(ImageIO.read(new File("resources/Tabimages/fees_detail_by_month.png")));
        tabbedpane1.addTab("Fees Dues", fees_detail_by_month, feesdues);
        //send email tab
        email_panel1 = new JPanel(new GridLayout(4, 2));
        email_panel2 = new JPanel(new GridLayout(1, 2));
        // Stacks the address grid above the row that holds the message area and the Send button.
        email_panel3 = new JPanel(new GridLayout(2, 1));

        txt_send_email = new JTextField(10);
        txt_recieve_email = new JTextField(10);
        txt_send_email_password = new JTextField(10);
        txt_subject_email = new JTextField(10);
        lbl_send_email = new JLabel("Enter Sender's Email Address");
        lbl_recieve_email = new JLabel("Enter Reciever's Email Address");
        lbl_send_email_password = new JLabel("Enter Password");
        lbl_txt_area = new JLabel("Text Area:");
        lbl_subject_email = new JLabel("Subject");
        // The area starts with prompt text as its actual content. If the user does not replace it,
        // that text is what gets sent.
        txt_area_email = new JTextArea("Enter your message here", 10, 10);
        txt_area_email.setLineWrap(true);
        txt_area_email.setWrapStyleWord(true);
        btn_send_email = new JButton("Send Email");
        btn_send_email.addActionListener(this);
        email_panel1.add(lbl_send_email);
        email_panel1.add(txt_send_email);
        email_panel1.add(lbl_send_email_password);
        email_panel1.add(txt_send_email_password);
        email_panel1.add(lbl_recieve_email);
        email_panel1.add(txt_recieve_email);
        email_panel1.add(lbl_subject_email);
        email_panel1.add(txt_subject_email);
        email_panel2.add(txt_area_email);

        email_panel2.add(btn_send_email);
        email_panel3.add(email_panel1);
        email_panel3.add(email_panel2);
        email_panel = new JPanel(new BorderLayout());
        email_panel.add(email_panel3, BorderLayout.NORTH);
        ImageIcon email_icon = new ImageIcon(ImageIO.read(new File("resources/Tabimages/email.png")));

        email_panel.setBorder(BorderFactory.createTitledBorder(null, "E-Mail", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        JPanel email = new JPanel();
        email.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));

        email.add(email_panel);

        tabbedpane1.addTab("Email", email_icon, email);
        //system tab
        sys_panel1 = new JPanel(new GridLayout(3, 2));
        sys_panel1.setBorder(BorderFactory.createTitledBorder(null, "Setting", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));

        btn_sys_add_class = new JButton("Add Class");
        btn_sys_delete_class = new JButton("Delete Class");
        btn_sys_delete_class.addActionListener(this);
        btn_sys_add_class.addActionListener(this);
        btn_sys_message = new JButton("Send Message to Admin");
        btn_sys_message.addActionListener(this);
        btn_sys_add_tran_area = new JButton("Add Transport Route");
        btn_sys_add_tran_area.addActionListener(this);
        btn_sys_select_month = new JButton("Select Month for Exam Fees And Annual Fees");
        btn_sys_select_month.addActionListener(this);
        btn_sys_feestype = new JButton("Select fees type 1-Month or 6-Month");
        btn_sys_feestype.addActionListener(this);
        btn_sys_update_tran_fees = new JButton("Update Transport Fees");
        btn_sys_update_tran_fees.addActionListener(this);
        sys_panel1.add(btn_sys_add_class);
        sys_panel1.add(btn_sys_delete_class);
        sys_panel1.add(btn_sys_message);
        sys_panel1.add(btn_sys_add_tran_area);
        sys_panel1.add(btn_sys_select_month);
        sys_panel1.add(btn_sys_update_tran_fees);
        sys_panel1.add(btn_sys_feestype);
        sys_panel = new JPanel(new BorderLayout());
        btn_add_class_fees = new JButton("Add Class Fees");
        btn_add_class_fees.addActionListener(this);
        sys_panel1.add(btn_add_class_fees);
        // The "North" string is the older constraint form, equivalent to BorderLayout.NORTH.
        sys_panel.add("North", sys_panel1);

        JPanel setting = new JPanel();
        setting.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        setting.add(sys_panel);
        ImageIcon system_icon = new ImageIcon(ImageIO.read(new File("resources/Tabimages/system.png")));
        tabbedpane1.addTab("Setting", system_icon, setting);
        //printing document
        print_doc_panel = new JPanel();
        print_doc_panel.setBorder(BorderFactory.createTitledBorder(null, "Print ID Card & Transfer Certificate", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        lbl_print_doc_idcard = new JLabel("Enter Student Id");
        txt_print_doc_idcard = new JTextField(10);
        btn_print_doc_idcard = new JButton("Print ID Card");
        btn_print_doc_idcard.addActionListener(this);
        btn_print_doc_marks = new JButton("Mark Sheet");
        btn_print_doc_marks.addActionListener(this);
        btn_print_doc_tc = new JButton("Transfer Certificate");
        btn_print_doc_tc.addActionListener(this);
        // Two rows by two columns hold three components: the label, the id field and Mark Sheet.
        // The fourth cell stays empty.
        print_doc_panel1 = new JPanel(new GridLayout(2, 2));
        print_doc_panel1.add(lbl_print_doc_idcard);
        print_doc_panel1.add(txt_print_doc_idcard);
        print_doc_panel1.add(btn_print_doc_marks);
        print_doc_panel2 = new JPanel(new GridLayout(1, 2));
        print_doc_panel2.add(btn_print_doc_idcard);
        print_doc_panel2.add(btn_print_doc_tc);
        print_doc_panel3 = new JPanel(new BorderLayout());
        // The ID Card and Transfer Certificate buttons sit above the grid that holds the id field
        // they both read.
        print_doc_panel3.add(print_doc_panel2, BorderLayout.NORTH);
        print_doc_panel3.add(print_doc_panel1, BorderLayout.CENTER);
        print_doc_panel.add(print_doc_panel3);
        JPanel document = new JPanel();
        document.add(print_doc_panel);
        document.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        ImageIcon print_doc_icon = new ImageIcon(ImageIO.read(new File("resources/Tabimages/print_document.png")));
        tabbedpane1.addTab("Documents", print_doc_icon, document);
        //TRANSACTION
        trans_panel = new JPanel();
        lbl_trans_date = new JLabel("Select date");
        // Days are offered as "1" to "31" for every month, so a date such as 31-2 can be picked
        // and is passed on as is.
        String date[] = new String[31];
        for (i = 0; i < date.length; i++) {
            date[i] = Integer.toString(i + 1);
        }
        // This local month array shadows the month field for the rest of the constructor. It holds
        // "1" to "12" because the transaction string uses numeric months.
        String month[] = new String[12];
        for (i = 0; i < month.length; i++) {
            month[i] = Integer.toString(i + 1);
        }
        // Fifty years starting at 2014, so the entries run from "2014" to "2063".
        String year[] = new String[50];
        for (i = 0; i < year.length; i++) {
            year[i] = Integer.toString(i + 2014);
        }
        // Calendar.MONTH is zero-based, so one is added before matching it against the numeric
        // month entries. The print calls write today's day, month and year to standard output with
        // no separators.
        Calendar now = Calendar.getInstance();
        System.out.print(now.get(Calendar.DATE));
        System.out.print(now.get(Calendar.MONTH) + 1);
        System.out.print(now.get(Calendar.YEAR));
        cmb_trans_date = new JComboBox(date);
        // Preselects today by matching its unpadded text against the combo entries. A non-editable
        // combo ignores an item that is not in its list, so a date outside these lists leaves the
        // first entry selected.
        cmb_trans_date.setSelectedItem(Integer.toString(now.get(Calendar.DATE)));
        cmb_trans_month = new JComboBox(month);
        cmb_trans_month.setSelectedItem(Integer.toString(now.get(Calendar.MONTH) + 1));
        cmb_trans_year = new JComboBox(year);
        cmb_trans_year.setSelectedItem(Integer.toString(now.get(Calendar.YEAR)));
        btn_trans_date = new JButton("Get Record");
        btn_trans_date.addActionListener(this);

        trans_panel.add(lbl_trans_date);
        trans_panel.add(cmb_trans_date);
        trans_panel.add(cmb_trans_month);
        trans_panel.add(cmb_trans_year);
        trans_panel.add(btn_trans_date);
        ImageIcon transaction_icon = new ImageIcon(ImageIO.read(new File("resources/Tabimages/transaction.png")));
        trans_panel.setBorder(BorderFactory.createTitledBorder(null, "Select Date For Transaction Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        JPanel transaction = new JPanel();
        transaction.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        transaction.add(trans_panel);
        tabbedpane1.addTab("Transactions", transaction_icon, transaction);

        // The tabbed pane fills the center, and the utility button column goes on the west edge.
        InterFace_panel = new JPanel(new BorderLayout());
        InterFace_panel.add(tabbedpane1, BorderLayout.CENTER);
        // Seven rows, one button each. The display order follows the add calls, not the order the
        // buttons were created.
        Button_panel = new JPanel(new GridLayout(7, 1));
        Button_panel.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204, 0, 0)));
        btn_help = new JButton("How to Use");
        btn_help.addActionListener(this);
        btn_sch_info = new JButton("Update School Information");
        btn_sch_info.addActionListener(this);
        btn_idcard_back = new JButton("Change ID Card Background");
        btn_idcard_back.addActionListener(this);
        btn_sch_banner = new JButton("School Banner(350X80)");
        btn_sch_banner.addActionListener(this);
        btn_change_passwrd = new JButton("Change Password");
        btn_change_passwrd.addActionListener(this);
        Button_panel.add(btn_sch_banner);
        btn_expiry_date = new JButton("Expiry Date");
        btn_expiry_date.addActionListener(this);
        btn_sign = new JButton("Principal Signature");
        btn_sign.addActionListener(this);
        Button_panel.add(btn_sign);
        Button_panel.add(btn_idcard_back);
        Button_panel.add(btn_expiry_date);
        Button_panel.add(btn_change_passwrd);
        Button_panel.add(btn_help);
        Button_panel.add(btn_sch_info);

        // Puts the button column to the left of the tabs.
        InterFace_panel.add(Button_panel, BorderLayout.WEST);

        // Adds the finished layout to the frame's content pane. That is the last step, so the
        // frame is complete when the constructor returns.
        add(InterFace_panel);
    }

    /**
     * Returns 1 when std_id lies inside the cached bounds and 0 otherwise, and shows the not-found
     * dialog itself in the 0 case. It only compares against min_std_id and max_std_id. With bounds
     * 3 and 10, an id of 12 returns 0, while an id of 7 returns 1 even if no student 7 exists.
     * Such gaps surface later as an SQLException in the caller's branch.
     */
    int check(int std_id) {
        int k = 1;
        // Both bounds are inclusive, so the lowest and highest existing ids always pass. When the
        // table is empty, both bounds are 0 and only an id of 0 passes.
        if (std_id < min_std_id || std_id > max_std_id) {
            JOptionPane.showMessageDialog(null, "Student with student_id:" + std_id + " does not EXIST ");
            k = 0;
        }
        return k;
    }

    /**
     * Returns 1 only when the student's class_id is -1; any other class_id shows the message and
     * returns 0. It overwrites query, rs and the checked_class_id field. If no student has this id,
     * rs.next() finds no row and getInt throws SQLException to the caller.
     */
    int check_old_std(int std_id) throws SQLException {
        int k = 1;
        // The id is an int that was already parsed by the caller, so only digits, possibly with a
        // minus sign, reach this query text.
        query = "select class_id from student where std_id=" + std_id;
        rs = stmt.executeQuery(query);
        rs.next();
        // Reads the first row only. std_id is the key the caller typed, so one row at most is
        // expected.
        checked_class_id = rs.getInt("class_id");

        if (checked_class_id != -1) {
            JOptionPane.showMessageDialog(null, "Student with student_id:" + std_id + " is not an old student please upgrade to old_std ");
            k = 0;
        }

        return k;
    }
}
