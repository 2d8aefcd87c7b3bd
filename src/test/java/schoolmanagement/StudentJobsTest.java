/*
 * Drives the user-side windows against a fresh database and checks both the screens and the rows
 * written: adding and updating students with their validation and fee totals, search by id and by
 * name, class lists, adding and deleting classes, the message to the administrator, password
 * changes, school information, help, and the ID card and transfer certificate files. Most tests
 * add a class and students through the base helpers, clear messages, click one button and compare
 * the recorded dialog texts and query results as strings.
 */
package schoolmanagement;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Jobs of the user window: students, classes, settings, side buttons and documents. */
public class StudentJobsTest extends ProgramTest {

    /**
     * Every JLabel text inside c, in tree order, as one list string that tests search with
     * contains.
     */
    static String texts(Component c) {
        List<String> t = new ArrayList<>();
        for (JLabel l : all(c, JLabel.class)) {
            t.add(l.getText());
        }
        return t.toString();
    }

    /** The columns of the first row, joined with ",". */
    static String row(String sql, Object... params) throws Exception {
        try (java.sql.Connection c = db(); java.sql.PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ResultSet rs = ps.executeQuery();
            assertTrue("no row for " + sql, rs.next());
            StringBuilder s = new StringBuilder();
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                s.append(i > 1 ? "," : "").append(rs.getObject(i));
            }
            return s.toString();
        }
    }

    /**
     * One column's values top to bottom, e.g. "[1, 3]".
     */
    static String column(JTable t, int col) {
        List<Object> v = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            v.add(t.getValueAt(r, col));
        }
        return v.toString();
    }

    /** A student made Old Std through the administrator's single upgrade. */
    static int oldStudent(String name) throws Exception {
        // Added to the first class, then upgraded by building the single-upgrade form for this id
        // and clicking its button.
        int id = addStudent(name, 0);
        new SingleOldStdUpgrade(id).btn_upgrade.doClick();
        return id;
    }

    @Test
    public void addStudentWritesEveryRowOfTheStudent() throws Exception {
        // five is the new class's id, used to build the expected rows below.
        int five = addClass("Five");
        // Area 'Station' with fee 200, so the transport row can name it.
        execute("insert into tran_area values(2,'Station',200)");
        // Two subjects, so the new student gets two result rows.
        execute("insert into subject values(1,'Maths',100),(2,'Hindi',100)");
        messages.clear();
        AddStudent as = new AddStudent();
        // On a fresh database the form offers id 1.
        assertEquals("1", as.stdid.getText());
        as.stdname.setText("Asha");
        as.cmb_class_name.setSelectedItem("Five");
        as.cmb_gender.setSelectedItem("F");
        as.cmb_category.setSelectedItem("OBC");
        as.stdaddr.setText("1 Main Road");
        as.stdparent.setText("Ravi");
        as.stdmother.setText("Sita");
        as.lastschoolname.setText("First School");
        as.stdmobile.setText("9876543210");
        as.cmb_transport.setSelectedIndex(1);
        // Turning transport on leaves the area at --SELECT-- until one is picked.
        assertEquals("--SELECT--", as.cmb_tran_area.getSelectedItem());
        as.cmb_tran_area.setSelectedItem("Station");
        as.txt_fees_consession.setText("100");
        as.cmb_std_type.setSelectedIndex(1);
        as.btn_add_std.doClick();

        assertEquals("[Student with student_id: 1 successfully added.]", messages.toString());
        // admitno is stored as 1 though it was never typed, and startclass repeats the class name.
        assertEquals("Asha," + five + ",Five,F,OBC,Ravi,Sita,9876543210,1,Five",
                row("select std_name,class_id,class_name,gender,category,parent_name,mother_name,mob_no,admitno,startclass from student where std_id=1"));
        // Class id, concession 100, January unpaid (0) and a due total of 0.
        assertEquals(five + ",100,0,0", row("select class_id,fees_cons,jan,fees_due from fees where fees_id=1"));
        assertEquals("1,Station", row("select status,tran_area from transport where std_id=1"));
        // Exam, annual and redevelopment flags start at 0, the admission flag at 1.
        assertEquals("0,0,0,1", row("select e.status,a.status,r.status,m.status from exam_status e, anual_status a, redevelopment_status r, adm_status m where e.id=1 and a.id=1 and r.id=1 and m.id=1"));
        assertEquals(2, count("select count(1) from result where std_id=1"));
        // One row in each of ccestdprofile, coscholastic and coschgrade, summed in one query.
        assertEquals(3, count("select (select count(1) from ccestdprofile where std_id=1)+(select count(1) from coscholastic where std_id=1)+(select count(1) from coschgrade where std_id=1)"));
    }

    @Test
    public void addStudentRefusesIncompleteOrWrongForms() throws Exception {
        addClass("Five");
        messages.clear();
        AddStudent form = new AddStudent();
        // Three refused submits in turn: an empty form, an 11-digit mobile number and a
        // non-numeric concession; none may write a row.
        form.btn_add_std.doClick();
        form.stdname.setText("Ravi");
        form.stdaddr.setText("2 Hill Road");
        form.stdparent.setText("Mohan");
        form.lastschoolname.setText("First School");
        form.stdmobile.setText("98765432101");
        form.btn_add_std.doClick();
        form.stdmobile.setText("9876543210");
        form.txt_fees_consession.setText("ten");
        form.btn_add_std.doClick();
        assertEquals(0, count("select count(1) from student"));
        assertEquals(0, count("select count(1) from coschgrade"));

        // The form was built before this student was added, so it still shows id 1 and its next
        // submit collides with the existing student.
        addStudent("Asha", 0);
        form.txt_fees_consession.setText("0");
        form.btn_add_std.doClick();
        assertEquals("[Please fill the form completely , Enter Currect Mobile Number. , fees Consession should be number, "
                + "Student with student_id: 1 successfully added., Student with student id: 1 already exist.]", messages.toString());
        assertEquals("Asha", value("select std_name from student"));
        // The refused duplicate adds no second fees row.
        assertEquals(1, count("select count(1) from fees"));
    }

    /** An add form filled for a new student of the first class. */
    static AddStudent filledForm() throws Exception {
        // Only required fields are filled; the class stays at the combo's first entry.
        AddStudent form = new AddStudent();
        form.stdname.setText("Ravi");
        form.stdaddr.setText("2 Hill Road");
        form.stdparent.setText("Mohan");
        form.lastschoolname.setText("First School");
        form.stdmobile.setText("9876543210");
        return form;
    }

    static void assertNoStudentRows() throws Exception {
        for (String table : new String[]{"student", "fees", "transport", "adm_status", "result", "coschgrade"}) {
            // Each listed table must be empty after a refused add.
            assertEquals(table, 0, count("select count(1) from " + table));
        }
    }

    @Test
    public void addStudentWithAWrongAdmissionNumberLeavesNoRows() throws Exception {
        addClass("Five");
        execute("insert into subject values(1,'Maths',100)");
        messages.clear();
        AddStudent form = filledForm();
        // A letter in the admission number is refused with its own message, and none of the tables
        // may keep a row.
        form.admitno.setText("1a");
        form.btn_add_std.doClick();
        assertEquals("[Admission No should be number]", messages.toString());
        assertNoStudentRows();
    }

    @Test
    public void addStudentWhoseRowIsRefusedSaysSoAndLeavesNoRows() throws Exception {
        addClass("Five");
        execute("insert into subject values(1,'Maths',100)");
        messages.clear();
        AddStudent form = filledForm();
        // 300 characters, long enough that the student row is refused; the message carries the
        // reason after its fixed prefix, and nothing written before the refusal may stay.
        form.stdaddr.setText("x".repeat(300));
        form.btn_add_std.doClick();
        assertTrue(messages.toString(), messages.size() == 1 && messages.get(0).startsWith("Student could not be added: "));
        assertNoStudentRows();
    }

    @Test
    public void updateStudentEditsTheRowsAndRecomputesTheYearsFees() throws Exception {
        addClass("Five");
        int six = addClass("Six");
        execute("insert into tran_area values(2,'Station',200)");
        // Only class Six gets fees, so the due total below comes from moving the student there.
        execute("update class set tution_fees=500, exam_fees=300 where class_id=?", six);
        int id = addStudent("Asha", 0);
        messages.clear();
        UpdateStudent us = new UpdateStudent(id);
        assertEquals("Asha", us.txt_std_name.getText());
        us.txt_std_name.setText("Asha Rao");
        us.cmb_class_name.setSelectedItem("Six");
        us.cmb_transport.setSelectedIndex(1);
        us.cmb_tran_area.setSelectedItem("Station");
        // The concession of 50 is stored but, as the expected 8700 shows, not taken off the due
        // total.
        us.txt_fees_cons.setText("50");
        us.btn_update.doClick();

        assertEquals("[Student with Student ID: 1 successfully updated.]", messages.toString());
        assertEquals("Asha Rao," + six + ",Six", row("select std_name,class_id,class_name from student where std_id=1"));
        assertEquals("1,Station", row("select status,tran_area from transport where std_id=1"));
        // 1-Month plan: 12 * (500 tuition + 200 transport) + 300 exam
        assertEquals(six + ",50,8700", row("select class_id,fees_cons,fees_due from fees where fees_id=1"));
    }

    @Test
    public void updateOnTheSixMonthPlanCountsTwoInstalmentsLessThePaidOne() throws Exception {
        int five = addClass("Five");
        FeesType ft = new FeesType();
        // Index 1 selects the six-month plan.
        ft.cmb_feestype.setSelectedIndex(1);
        ft.btn_ok.doClick();
        execute("update class set tution_fees=500, games=100, exam_fees=300 where class_id=?", five);
        int id = addStudent("Asha", 0);
        // jan=1 marks January's instalment as paid.
        execute("update fees set jan=1 where fees_id=?", id);
        // Clicking update with nothing changed still recomputes the due total.
        new UpdateStudent(id).btn_update.doClick();
        // 2 * (500 + 100) + 300 - 600 paid in January, no transport
        assertEquals(900, count("select fees_due from fees where fees_id=?", id));
    }

    @Test
    public void updateStudentRefusesOldStdAMissingAreaAndAWrongAdmissionNumber() throws Exception {
        addClass("Five");
        int id = addStudent("Asha", 0);
        messages.clear();
        UpdateStudent us = new UpdateStudent(id);
        // Saved so the valid area can be restored for the third attempt.
        Object area = us.cmb_tran_area.getSelectedItem();
        us.txt_std_name.setText("Changed");
        us.cmb_class_name.setSelectedItem("Old Std");
        // Three refused updates in turn, each with its own message; the name typed first must not
        // reach the database.
        us.btn_update.doClick();
        us.cmb_class_name.setSelectedItem("Five");
        us.cmb_tran_area.setSelectedItem("--SELECT--");
        us.btn_update.doClick();
        // A wrong admission number comes after the other columns are written: none of them stays.
        us.cmb_tran_area.setSelectedItem(area);
        us.txt_adm_no.setText("1a");
        us.btn_update.doClick();
        assertEquals("[Student Can't be updated to Old Std. Upgrade it from Administrator if you want., Please Select Transport Area, Admission No. should be number]", messages.toString());
        assertEquals("Asha", value("select std_name from student where std_id=?", id));
    }

    @Test
    public void searchByIdShowsTheStudentAndItsPicture() throws Exception {
        addClass("Five");
        InterFace main = userWindow();
        int id = addStudent("Asha", 0);
        messages.clear();
        main.txt_std_id_detail.setText("" + id);
        main.btn_search_std.doClick();
        JFrame detail = frame("Student  Detail");
        assertTrue(texts(detail).contains("Asha"));
        // No fees are paid yet, so January shows as due.
        assertTrue(texts(detail).contains("Fees of Jan is due"));

        button(detail, "Click to show Picture").doClick();
        // Without id.jpg the show button reports the missing file instead of opening a window.
        assertEquals("[student picture with student_id 1 in resource/image folder does not EXIST ]", messages.toString());
        File picture = new File("resources/images/" + id + ".jpg");
        // Any existing project picture serves as the photo; it is deleted in finally so later
        // tests with id 1 find none.
        Files.copy(new File("resources/images/school2.jpg").toPath(), picture.toPath());
        try {
            button(detail, "Click to show Picture").doClick();
            assertTrue(frame("Student  picture").isShowing());
        } finally {
            picture.delete();
        }
        // OK closes the detail frame.
        button(detail, "OK").doClick();
        assertFalse(detail.isShowing());
    }

    @Test
    public void studentIdFieldsRefuseBlankWrongAndUnknownIds() throws Exception {
        addClass("Five");
        addStudent("Asha", 0);
        InterFace main = userWindow();
        messages.clear();
        // Blank, non-numeric and unknown ids in turn, each refused with its own message.
        main.btn_search_std.doClick();
        main.txt_std_id_detail.setText("one");
        main.btn_search_std.doClick();
        main.txt_std_id_detail.setText("7");
        main.btn_search_std.doClick();
        assertEquals("[Please fill student_id, Student Id should be number, Student with student_id:7 does not EXIST ]", messages.toString());

        messages.clear();
        main.txt_std_id_update.setText("x1");
        main.btn_update_std.doClick();
        main.txt_std_id_update.setText("0");
        main.btn_update_std.doClick();
        // The ID card and transfer certificate buttons share txt_print_doc_idcard: blank gives the
        // fill message, and 2 names no student.
        main.btn_print_doc_idcard.doClick();
        main.txt_print_doc_idcard.setText("2");
        main.btn_print_doc_tc.doClick();
        assertEquals("[Student Id should be number, Student with student_id:0 does not EXIST , Please fill student_id, "
                + "Student with student_id:2 does not EXIST ]", messages.toString());
    }

    @Test
    public void searchByNameListsTheClassesStudentsWhoseNameStartsSo() throws Exception {
        addClass("Five");
        addClass("Six");
        addStudent("Ravi", 0);
        addStudent("Kiran", 0);
        addStudent("Rani", 0);
        addStudent("Raj", 1);
        InterFace main = userWindow();
        // Of the three students in Five, two have names starting with "Ra"; the fourth student, in
        // Six, is left out, leaving ids 1 and 3.
        main.txt_search_std_by_name.setText("Ra");
        main.cmb_search_std_by_class.setSelectedItem("Five");
        main.btn_search_std_by_name.doClick();
        JTable table = find(frame("Students In A One Class"), JTable.class);
        assertEquals("[Ravi, Rani]", column(table, 3));
        assertEquals("[1, 3]", column(table, 1));
    }

    @Test
    public void classListShowsItsStudentsAndCounts() throws Exception {
        addClass("Five");
        addClass("Six");
        addStudent("Asha", 0);
        addStudent("Ravi", 1);
        addStudent("Kiran", 0);
        InterFace main = userWindow();
        main.cmb_stdinoneclass_class_name.setSelectedItem("Five");
        main.btn_stdinoneclass_search.doClick();
        JFrame list = frame("Students In A One Class");
        JTable table = find(list, JTable.class);
        // Column 0 numbers the rows 1 and 2, although the listed students' ids are 1 and 3.
        assertEquals("[1, 2]", column(table, 0));
        assertEquals("[Asha, Kiran]", column(table, 3));
        // Both students keep the form's default gender and category and are counted as male GEN.
        assertTrue(texts(list), texts(list).contains(" Male      : GEN=2 OBC=0 SC=0 ST=0 Minority=0"));
        assertTrue(texts(list), texts(list).contains(" Total      : GEN=2 OBC=0 SC=0 ST=0 Minority=0"));
    }

    @Test
    public void addClassAddsTheNextClassId() throws Exception {
        AddClass ac = new AddClass();
        // The first class on a fresh database gets id 0.
        assertEquals("0", ac.txt_class_id.getText());
        ac.txt_class_name.setText("Five");
        ac.btn_add_class.doClick();
        assertEquals("[Class Name: Five added successfully.Please restart the application.]", messages.toString());
        assertEquals("Five", value("select class_name from class where class_id=0"));
        // Both counts include this test's own query session, so equal counts mean the new form
        // holds no connection open.
        int sessions = count("select count(*) from information_schema.sessions");
        assertEquals("1", new AddClass().txt_class_id.getText());
        assertEquals("a window opens no database connection of its own", sessions, count("select count(*) from information_schema.sessions"));
    }

    @Test
    public void deleteClassDeletesAnEmptyClass() throws Exception {
        addClass("Five");
        int six = addClass("Six");
        DeleteClass dc = new DeleteClass();
        // The combo lists only the two added classes, yet after deleting Six two class rows
        // remain: the schema seeds one class the combo leaves out.
        assertEquals(2, dc.cmb_class_name.getItemCount());
        dc.cmb_class_name.setSelectedItem("Six");
        dc.btn_delete_class.doClick();
        assertMessage("Class Name: Six deleted successfully.");
        assertEquals(0, count("select count(1) from class where class_id=?", six));
        assertEquals(2, count("select count(1) from class"));
    }

    @Test
    public void classesNeedANameAndAreNotDeletedWhileTheyHaveStudents() throws Exception {
        // No name typed.
        new AddClass().btn_add_class.doClick();
        assertEquals("[Please fill the form completly]", messages.toString());
        addClass("Five");
        addStudent("Asha", 0);
        messages.clear();
        // The combo's first entry, Five, is selected and still has a student.
        new DeleteClass().btn_delete_class.doClick();
        assertEquals("[Class Name: Five can't be deleted because class has students.Please Empty the class.]", messages.toString());
        // Nothing deleted: the seeded class and Five remain.
        assertEquals(2, count("select count(1) from class"));
    }

    @Test
    public void messageToTheAdministratorIsShownInItsTab() throws Exception {
        userWindow().btn_sys_message.doClick();
        JFrame m = frame("Message");
        find(m, JTextArea.class).setText("Please add class Seven");
        button(m, "Send Message to admin").doClick();
        // The first message gets id 1.
        assertEquals("Please add class Seven", value("select message from message where message_id=1"));
        InterfaceAddm adm = new InterfaceAddm();
        // Tab index 4 is the message tab, showing the text sent.
        assertEquals("Message From User", adm.tabbedpane.getTitleAt(4));
        assertEquals(adm.message_panel, adm.tabbedpane.getComponentAt(4));
        assertEquals("Please add class Seven", adm.lbl_read_message.getText());
    }

    @Test
    public void expiryDateTellsTheDaysLeft() throws Exception {
        InterFace main = userWindow();
        messages.clear();
        main.btn_expiry_date.doClick();
        // The seeded expiry leaves 0 days.
        assertEquals("[0 days are left to expire the software.]", messages.toString());
    }

    @Test
    public void userChangesItsPassword() throws Exception {
        userWindow().btn_change_passwrd.doClick();
        JFrame f = frame("Change Password");
        // The three password fields in tree order: old, new and retype.
        List<JPasswordField> fields = all(f, JPasswordField.class);
        fields.get(0).setText("user");
        fields.get(1).setText("new1");
        fields.get(2).setText("new1");
        button(f, "change password").doClick();
        assertEquals("[Password Changed]", messages.toString());
        // The new password is not stored as typed, yet logs in below.
        assertFalse("new1".equals(value("select password from usr where user_id=1")));
        assertFalse(logIn(0, "new1").login.isShowing());
    }

    @Test
    public void passwordsAreNotChangedOnBlankWrongOrUnmatchedInput() throws Exception {
        // Both stored passwords, compared after all four refused attempts.
        String seeded = row("select u.password, a.password from usr u, adm a");
        UserChangePassword user = new UserChangePassword();
        // Four refusals in turn: empty user form, wrong old password, empty admin retype field,
        // then a retype differing from the new password.
        user.btn_change_pass.doClick();
        user.txt_old_pass.setText("wrong");
        user.txt_new_pass.setText("new1");
        user.txt_retype_pass.setText("new1");
        user.btn_change_pass.doClick();
        AdminChangePassword admin = new AdminChangePassword();
        admin.txt_old_pass.setText("admin");
        admin.txt_new_pass.setText("new1");
        admin.btn_change_pass.doClick();
        admin.txt_retype_pass.setText("new2");
        admin.btn_change_pass.doClick();
        // Two different mistakes share the text "Password Incorrect. Retype password.".
        assertEquals("[Please Fill all the Field., Password Incorrect. Retype password., Please Fill all the Field., Password Incorrect. Retype password.]", messages.toString());
        assertEquals(seeded, row("select u.password, a.password from usr u, adm a"));
    }

    @Test
    public void helpShowsAllItsLinesInOrder() throws Exception {
        userWindow().btn_help.doClick();
        List<JLabel> lines = all(frame("Help"), JLabel.class);
        // 13 labels; the indexes below pin the order of lines that continue one another.
        assertEquals(13, lines.size());
        assertTrue(lines.get(5).getText().contains("Select Particular Month"));
        assertTrue(lines.get(6).getText().contains("and corresponding buttons of Selected Month"));
        assertTrue(lines.get(9).getText().contains("with giving Addmission Fees"));
        assertTrue(lines.get(10).getText().contains("Then Click On Add and Note Student Id"));
    }

    @Test
    public void schoolInformationIsUpdatedFieldByField() throws Exception {
        InterFace main = userWindow();
        assertTrue(main.btn_sch_info.isShowing());
        main.btn_sch_info.doClick();
        JFrame f = frame("School Information");
        // Field 0 is the school name and field 3 the phone number.
        List<JTextField> fields = all(f, JTextField.class);
        fields.get(0).setText("Green School");
        fields.get(3).setText("0123 456");
        // Each button writes only its own field, so the address stays an empty string.
        button(f, "Update School Name").doClick();
        button(f, "Update School Phone Number").doClick();
        assertEquals("Green School,,0123 456", row("select sch_name,sch_addr,sch_ph_no from school where sr_no=1"));
    }

    @Test
    public void idCardIsWrittenAsAPicture() throws Exception {
        addClass("Five");
        int id = addStudent("Asha", 0);
        File card = new File("resources/IdentityCard/" + id + "_idcard.PNG");
        // Removed first so the check below cannot pass on a file left by an earlier test with the
        // same id.
        card.delete();
        InterFace main = userWindow();
        messages.clear();
        main.txt_print_doc_idcard.setText("" + id);
        main.btn_print_doc_idcard.doClick();
        // The message joins "Id" and the id with no space.
        assertEquals("[Identity Card with Student Id1 is Printed in Resource/IdentityCard Folder ]", messages.toString());
        assertFileWritten(card.getPath());
    }

    @Test
    public void idCardOfAMissingStudentIsReportedNotPrinted() throws Exception {
        addClass("Five");
        addStudent("Asha", 0);
        int id = addStudent("Ravi", 0);
        addStudent("Kiran", 0);
        // The middle student's row is deleted, leaving a gap between ids 1 and 3.
        execute("delete from student where std_id=?", id);
        InterFace main = userWindow();
        messages.clear();
        main.txt_print_doc_idcard.setText("" + id);
        main.btn_print_doc_idcard.doClick();
        // One message with a fixed prefix and the reason after it, and no card file.
        assertEquals(messages.toString(), 1, messages.size());
        assertTrue(messages.toString(), messages.get(0).startsWith("Identity Card could not be printed: "));
        assertFalse(new File("resources/IdentityCard/" + id + "_idcard.PNG").exists());
    }

    @Test
    public void transferCertificateIsWrittenForAnOldStudent() throws Exception {
        addClass("Five");
        // Upgraded to Old Std, which the certificate requires.
        int id = oldStudent("Asha");
        // The certificate is a PDF named after the id.
        File tc = new File("resources/TransferCertificate/" + id + "_TC.pdf");
        tc.delete();
        InterFace main = userWindow();
        messages.clear();
        main.txt_print_doc_idcard.setText("" + id);
        main.btn_print_doc_tc.doClick();
        assertEquals("[Transfer Certificate with Student Id1 is Printed in Resource/TransferCertificate Folder ]", messages.toString());
        assertFileWritten(tc.getPath());
    }

    @Test
    public void transferCertificateIsRefusedForAStudentNotOldStd() throws Exception {
        addClass("Five");
        int id = addStudent("Asha", 0);
        File tc = new File("resources/TransferCertificate/" + id + "_TC.pdf");
        tc.delete();
        InterFace main = userWindow();
        messages.clear();
        main.txt_print_doc_idcard.setText("" + id);
        main.btn_print_doc_tc.doClick();
        // A student not yet Old Std is refused by id and no file is written.
        assertEquals("[Student with student_id:1 is not an old student please upgrade to old_std ]", messages.toString());
        assertFalse(tc.exists());
    }
}
