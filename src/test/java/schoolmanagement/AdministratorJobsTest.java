/*
 * Drives the administrator window through its buttons and checks the database afterwards: deleting
 * students singly or by class, rejecting unknown ids, turning students into Old Std, moving a
 * class up, and changing the password. Each test sets up classes and students through the base
 * class helpers and, once the window is open, clears the recorded dialog texts. It then clicks and
 * compares those texts and the table rows with expected values.
 */
package schoolmanagement;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static schoolmanagement.StudentJobsTest.all;
import static schoolmanagement.StudentJobsTest.button;
import static schoolmanagement.StudentJobsTest.column;
import static schoolmanagement.StudentJobsTest.frame;
import static schoolmanagement.StudentJobsTest.row;

/** Jobs of the administrator window. */
public class AdministratorJobsTest extends ProgramTest {

    /**
     * Each entry is a table and the column holding a student's id; the tests append "=?" or " in
     * (?,?)" to count that student's rows in every table a student is stored in.
     */
    static final String[] STUDENT_ROWS = {"student where std_id", "fees where fees_id", "transport where std_id",
        "exam_status where id", "anual_status where id", "redevelopment_status where id", "result where std_id",
        "ccestdprofile where std_id", "coscholastic where std_id", "coschgrade where std_id"};

    @Test
    public void deleteStudentRemovesTheStudentsRowsAndPicture() throws Exception {
        addClass("Five");
        // One subject means each student has exactly one result row, so every table in
        // STUDENT_ROWS holds one row per student and the other student's count stays 1.
        execute("insert into subject values(1,'Maths',100)");
        int id = addStudent("Asha", 0);
        int other = addStudent("Ravi", 0);
        File picture = new File("resources/images/" + id + ".jpg");
        // A picture file is put in place so the test can check that deletion removes it.
        Files.copy(new File("resources/images/school.jpg").toPath(), picture.toPath());
        InterfaceAddm adm = new InterfaceAddm();
        messages.clear();
        adm.txt_delete_std.setText("" + id);
        adm.btn_delete_std.doClick();
        // The first student added gets id 1, which is why the confirmation text names 1.
        assertEquals("[Are you sure you want to delete student with stduent id:1, Student Successfully Deleted]", messages.toString());
        for (String rows : STUDENT_ROWS) {
            assertEquals(rows, 0, count("select count(1) from " + rows + "=?", id));
            assertEquals(rows, 1, count("select count(1) from " + rows + "=?", other));
        }
        assertFalse(picture.exists());
    }

    @Test
    public void administratorChecksIdsAsksBeforeDeletingAndKeepsOccupiedClasses() throws Exception {
        addClass("Five");
        addClass("Six");
        int id = addStudent("Asha", 0);
        addStudent("Ravi", 1);
        InterfaceAddm adm = new InterfaceAddm();
        messages.clear();
        // The clicks below yield dialogs in order: empty field, unknown id 5, empty field, unknown
        // id 0, then the confirmation for the real id.
        adm.btn_delete_std.doClick();
        adm.txt_delete_std.setText("5");
        adm.btn_delete_std.doClick();
        adm.btn_single_old_std_upgrade.doClick();
        adm.txt_single_old_std_upgrade.setText("0");
        adm.btn_single_old_std_upgrade.doClick();
        // The confirmation is answered with Cancel, so the student is kept; the class upgrade that
        // follows is refused because Six already has Ravi.
        answer = JOptionPane.CANCEL_OPTION;
        adm.txt_delete_std.setText("" + id);
        adm.btn_delete_std.doClick();
        adm.cmb_upgrade_from_class.setSelectedItem("Five");
        adm.cmb_upgrade_to_class.setSelectedItem("Six");
        adm.btn_upgrade_std_class.doClick();
        assertEquals("[Please fill student_id, Student with student_id:5 does not EXIST , Please fill student_id, "
                + "Student with student_id:0 does not EXIST , Are you sure you want to delete student with stduent id:1, "
                + "Can't Upgrade to Class: Six.This Class already has Students please empty this class]", messages.toString());
        // The student's class name and the class row both still say Five and the fees row still
        // exists, so neither the cancelled delete nor the refused upgrade changed anything.
        assertEquals("Five,Five", row("select s.class_name, c.class_name from student s, class c where s.std_id=? and c.class_id=s.class_id", id));
        assertEquals(1, count("select count(1) from fees where fees_id=?", id));
    }

    @Test
    public void singleStudentBecomesOldStd() throws Exception {
        addClass("Five");
        int id = addStudent("Asha", 0);
        InterfaceAddm adm = new InterfaceAddm();
        adm.txt_single_old_std_upgrade.setText("" + id);
        adm.btn_single_old_std_upgrade.doClick();
        JFrame f = frame("Single OldStd Upgrade");
        // Column 3 of the listed table holds the student's name.
        assertEquals("[Asha]", column(find(f, JTable.class), 3));
        button(f, "upgrade to old std").doClick();
        assertMessage("Student with student_id:1 has been upgraded as Old Std");
        // Old Std is stored as class_id -1 with class_name Old Std.
        assertEquals("-1,Old Std", row("select class_id,class_name from student where std_id=?", id));
    }

    @Test
    public void upgradeGeneralClassMovesItsStudentsAndClearsTheirYear() throws Exception {
        int five = addClass("Five");
        int six = addClass("Six");
        int id = addStudent("Asha", 0);
        // Paid months and exam status are set so the test can see the upgrade reset them to 0.
        execute("update fees set jan=1, feb=1 where fees_id=?", id);
        execute("update exam_status set status=1 where id=?", id);
        InterfaceAddm adm = new InterfaceAddm();
        messages.clear();
        adm.cmb_upgrade_from_class.setSelectedItem("Five");
        adm.cmb_upgrade_to_class.setSelectedItem("Six");
        adm.btn_upgrade_std_class.doClick();
        assertEquals("[ Student of Class: Five Successfully updated to new Class: Six]", messages.toString());
        assertEquals(six + ",Six,Five", row("select class_id,class_name,lastclass from student where std_id=?", id));
        assertEquals(six + ",0,0,0", row("select f.class_id,f.jan,f.feb,e.status from fees f, exam_status e where f.fees_id=? and e.id=f.fees_id", id));
        // No fees row keeps the old class id after the move.
        assertEquals(0, count("select count(1) from fees where class_id=?", five));
    }

    @Test
    public void upgradeSeniorClassMakesItsStudentsOldStd() throws Exception {
        int five = addClass("Five");
        addClass("Twelve");
        int senior = addStudent("Asha", 1);
        int junior = addStudent("Ravi", 0);
        InterfaceAddm adm = new InterfaceAddm();
        messages.clear();
        adm.cmb_upgrade_senior_class.setSelectedItem("Twelve");
        adm.btn_upgrade_std_old.doClick();
        assertEquals("[ Student of Class: Twelve Successfully updated to new Class: Old Std]", messages.toString());
        assertEquals("-1,Old Std,Twelve", row("select class_id,class_name,lastclass from student where std_id=?", senior));
        // count reads the single value of the query, here the fees row's class id.
        assertEquals(-1, count("select class_id from fees where fees_id=?", senior));
        // The student in Five is untouched: only the chosen senior class is upgraded.
        assertEquals(five + ",Five", row("select class_id,class_name from student where std_id=?", junior));
    }

    @Test
    public void deleteStudentsByClassRemovesTheWholeClass() throws Exception {
        addClass("Five");
        addClass("Six");
        execute("insert into subject values(1,'Maths',100)");
        int a = addStudent("Asha", 0);
        int b = addStudent("Ravi", 0);
        int other = addStudent("Kiran", 1);
        InterfaceAddm adm = new InterfaceAddm();
        messages.clear();
        adm.cmb_delete_std_by_class.setSelectedItem("Five");
        adm.btn_delete_std_by_class.doClick();
        JFrame f = frame("Students In Class");
        // Only the two students of Five are listed; Kiran in Six is not.
        assertEquals("[Asha, Ravi]", column(find(f, JTable.class), 3));
        button(f, "delete").doClick();
        assertEquals("[Are you sure you want to delete students, Students has been Deleted]", messages.toString());
        for (String rows : STUDENT_ROWS) {
            assertEquals(rows, 0, count("select count(1) from " + rows + " in (?,?)", a, b));
            assertEquals(rows, 1, count("select count(1) from " + rows + "=?", other));
        }
        // The list window closes after the delete.
        assertFalse(f.isShowing());
    }

    @Test
    public void administratorChangesItsPassword() throws Exception {
        new InterfaceAddm().btn_change_password.doClick();
        JFrame f = frame("Change Password");
        // The three fields are the old password, the new one and its repetition, in that order.
        List<JPasswordField> fields = all(f, JPasswordField.class);
        fields.get(0).setText("admin");
        fields.get(1).setText("new1");
        fields.get(2).setText("new1");
        button(f, "change password").doClick();
        assertEquals("[Password Changed]", messages.toString());
        // The stored value differs from the typed text, so the password is not kept as plain text.
        assertFalse("new1".equals(value("select password from adm where adm_id=1")));
        // Logging in with the new password hides the login window, and no further dialog is added.
        assertFalse(logIn(1, "new1").login.isShowing());
        assertEquals(1, messages.size());
    }
}
