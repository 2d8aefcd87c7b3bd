/*
 * Tests the Documents tab's "Mark Sheet" window: adding and deleting subjects, entering term-1,
 * term-2 and profile marks, and writing the mark-sheet PDFs. The shown helper finds a window's
 * object by searching each showing window for a button listener of the wanted type. The tests
 * drive the buttons and then check result rows through row and value, or check the PDF text
 * through pdfText. Most tests first add the five subjects and then the student, because the
 * student receives one result row per existing subject. The marks helper then writes totals
 * straight into those rows.
 */
package schoolmanagement;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The Documents tab's "Mark Sheet" window (CCEInterface) and the windows it opens. */
public class MarksJobsTest extends ProgramTest {

    /**
     * Added in this order, so English is sub_id 1 and Social Science is sub_id 5. The marks helper
     * and the row lookups rely on that numbering.
     */
    static final String[] SUBJECTS = {"English", "Hindi", "Maths", "Science", "Social Science"};

    /** The object behind a showing window: the first listener of that type on one of its buttons. */
    static <T> T shown(Class<T> type) {
        // Windows are checked in the order Window.getWindows gives them. The first showing one
        // that holds a matching listener wins, so a stale window of the same type must be hidden
        // or disposed.
        for (Window w : Window.getWindows()) {
            T found = w.isShowing() ? listener(w, type) : null;
            if (found != null) {
                return found;
            }
        }
        fail("no " + type.getSimpleName() + " window is showing");
        // fail throws an AssertionError, so this return is reached only by the compiler's
        // reckoning.
        return null;
    }

    /**
     * Depth-first search that returns the first listener of the type, in component order. A button
     * is a Container too, so its own listeners are tried before its children are searched.
     */
    static <T> T listener(Component c, Class<T> type) {
        if (c instanceof AbstractButton) {
            for (ActionListener l : ((AbstractButton) c).getActionListeners()) {
                if (type.isInstance(l)) {
                    return type.cast(l);
                }
            }
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T found = listener(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** User window → Documents → Mark Sheet. */
    static CCEInterface markSheetWindow() throws Exception {
        userWindow().btn_print_doc_marks.doClick();
        return shown(CCEInterface.class);
    }

    static void addSubject(CCEInterface cce, String name) {
        // The dispose at the end matters: shown returns the first showing match, so a left-open
        // AddSubject window would be found again the next time a subject is added.
        cce.btn_add_subject.doClick();
        AddSubject as = shown(AddSubject.class);
        as.txt_sub_name.setText(name);
        as.btn_add_sub.doClick();
        as.addsubject.dispose();
    }

    /** The five subjects, then a class and the student Asha Rani; returns her id. */
    static int fiveSubjectsAndAStudent(CCEInterface cce) throws Exception {
        // Subjects come before the student so that she receives a result row for each of the five.
        for (String s : SUBJECTS) {
            addSubject(cce, s);
        }
        addClass("Class 5");
        return addStudent("Asha Rani", 0);
    }

    /** Types the id, picks the entry (0 Term1, 1 Term2, 2 Profile) and presses OK or Print Marksheet. */
    static void open(CCEInterface cce, int id, int entry, AbstractButton button) {
        // Entry index 0 is Term1, 1 is Term2 and 2 is Profile. The id is typed first because the
        // button reads it on click.
        cce.txt_std_id.setText(Integer.toString(id));
        cce.cmb_cce.setSelectedIndex(entry);
        button.doClick();
    }

    /** Sets term-1 and term-2 totals out of 50 for the subjects in sub_id order (total = sum). */
    static void marks(int id, int[] fasa1, int[] fasa2) throws Exception {
        // Array index i is sub_id i+1. For example, fasa1 {46,…} with fasa2 {0,…} stores total 46
        // for English.
        for (int i = 0; i < fasa1.length; i++) {
            execute("update result set fasa1=?, fasa2=?, total=? where std_id=? and sub_id=?",
                    fasa1[i], fasa2[i], fasa1[i] + fasa2[i], id, i + 1);
        }
    }

    static String pdfText(String path) throws Exception {
        assertFileWritten(path);
        PdfReader reader = new PdfReader(path);
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1. A newline follows each page so words on either side of a
        // page break are not joined.
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, p)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    static void assertHas(String text, String part) {
        assertTrue("\"" + part + "\" not in:\n" + text, text.contains(part));
    }

    @Test
    public void term1MarksAreSavedWithTheChosenSession() throws Exception {
        CCEInterface cce = markSheetWindow();
        int id = fiveSubjectsAndAStudent(cce);
        // The session combo is visible here and its choice is stored with the saved marks.
        assertTrue(cce.cmb_session.isShowing());
        cce.cmb_session.setSelectedItem("2013-2014");
        open(cce, id, 0, cce.ok);
        term1 t = shown(term1.class);
        assertEquals(5, t.count);
        t.txt_fa1[2].setText("8");
        t.txt_fa2[2].setText("9");
        t.txt_sa1[2].setText("25");
        t.cmb_upgrade_grade[2].setSelectedItem("Y");
        t.update_marks_term1.doClick();

        // Maths is sub_id 3. FA1 8 + FA2 9 gives faterm1 17, and adding SA1 25 gives fasa1 and
        // total 42. English keeps 0 and grade N, yet still takes the chosen session.
        assertEquals(Arrays.asList(8, 9, 17, 25, 42, 42, "Y", "2013-2014"), row(id, 3, "fa1, fa2, faterm1, sa1, fasa1, total, grade, session"));
        assertEquals(Arrays.asList(0, 0, "N", "2013-2014"), row(id, 1, "fa1, fasa1, grade, session"));
    }

    @Test
    public void term2MarksAddToTheTerm1Total() throws Exception {
        CCEInterface cce = markSheetWindow();
        int id = fiveSubjectsAndAStudent(cce);
        // Term-1 totals of 40 are preset so the term-2 save can be seen adding to them.
        marks(id, new int[]{40, 40, 40, 40, 40}, new int[]{0, 0, 0, 0, 0});
        cce.cmb_session.setSelectedItem("2014-2015");
        open(cce, id, 1, cce.ok);
        term2 t = shown(term2.class);
        t.txt_fa3[0].setText("8");
        t.txt_fa4[0].setText("9");
        t.txt_sa2[0].setText("25");
        t.update_marks_term2.doClick();

        // 8 + 9 = 17, and with SA2 25 that makes fasa2 42. The total becomes 40 + 42 = 82, while
        // Hindi stays at fasa2 0 and total 40.
        assertEquals(Arrays.asList(8, 9, 17, 25, 42, 82, "N", "2014-2015"), row(id, 1, "fa3, fa4, faterm2, sa2, fasa2, total, grade, session"));
        assertEquals(Arrays.asList(0, 40), row(id, 2, "fasa2, total"));
    }

    @Test
    public void profileAndCoScholasticGradesAreSaved() throws Exception {
        CCEInterface cce = markSheetWindow();
        int id = fiveSubjectsAndAStudent(cce);
        open(cce, id, 2, cce.ok);
        Coscholastic c = shown(Coscholastic.class);
        assertEquals("Asha Rani", c.txt_std_name.getText());
        assertEquals("Class 5", c.txt_class.getText());
        c.txt_height.setText("140 cm");
        c.txt_attend_termI.setText("98");
        // Combo grades go to coschgrade and the matching descriptive text goes to coscholastic,
        // under the same column name c2a_i.
        c.cmb_2A_i.setSelectedItem("B+");
        c.txt_2A_i.setText("Thinks clearly");
        c.cmb_3B_ii.setSelectedItem("A");
        c.txt_mygoals.setText("Doctor");
        c.btn_update.doClick();

        assertEquals("140 cm", value("select height from ccestdprofile where std_id=?", id));
        assertEquals("98", value("select attend_i from ccestdprofile where std_id=?", id));
        assertEquals("B+", value("select c2a_i from coschgrade where std_id=?", id));
        assertEquals("A", value("select c3b_ii from coschgrade where std_id=?", id));
        assertEquals("Thinks clearly", value("select c2a_i from coscholastic where std_id=?", id));
        assertEquals("Doctor", value("select mygoals from coscholastic where std_id=?", id));
    }

    @Test
    public void addedSubjectGivesEveryStudentAResultRow() throws Exception {
        CCEInterface cce = markSheetWindow();
        int asha = fiveSubjectsAndAStudent(cce);
        int ravi = addStudent("Ravi Kumar", 0);
        // Ravi, added after the five subjects, already has a row for each one.
        assertEquals(5, count("select count(1) from result where std_id=?", ravi));
        cce.btn_add_subject.doClick();
        AddSubject as = shown(AddSubject.class);
        // The add window proposes 6 as the next sub_id.
        assertEquals("6", as.txt_sub_id.getText());
        as.txt_sub_name.setText("Computer");
        as.btn_add_sub.doClick();

        assertEquals("Computer", value("select subject_name from subject where sub_id=6"));
        // Both existing students get the new subject with fasa1 0 and grade E.
        assertEquals(2, count("select count(1) from result where sub_id=6 and fasa1=0 and grade='E'"));
        assertEquals(6, count("select count(1) from result where std_id=?", asha));
        open(cce, ravi, 0, cce.ok);
        assertEquals("Computer", shown(term1.class).lbl_sub_name[5].getText());
    }

    @Test
    public void deletedSubjectTakesItsResultRows() throws Exception {
        CCEInterface cce = markSheetWindow();
        int id = fiveSubjectsAndAStudent(cce);
        cce.btn_delete_subject.doClick();
        DeleteSubject d = shown(DeleteSubject.class);
        d.cmb_delete.setSelectedItem("Maths");
        d.btn_delete.doClick();

        assertEquals(0, count("select count(1) from subject where subject_name='Maths'"));
        assertEquals(0, count("select count(1) from result where sub_id=3"));
        assertEquals(4, count("select count(1) from result where std_id=?", id));
    }

    @Test
    public void term1MarkSheetIsWritten() throws Exception {
        CCEInterface cce = markSheetWindow();
        int id = fiveSubjectsAndAStudent(cce);
        // The marks out of 50 are 92, 86, 76, 66 and 56 percent, which give A1, A2, B1, B2 and C1
        // in the band table. Those are 10, 9, 8, 7 and 6 points, and their mean is 8.0.
        marks(id, new int[]{46, 43, 38, 33, 28}, new int[]{0, 0, 0, 0, 0});
        // With grade Y on English, the sheet is expected to show A1**.
        execute("update result set grade='Y' where std_id=? and sub_id=1", id);
        open(cce, id, 0, cce.btn_print_marksheet);

        assertMessage("is Printed in Resource/MarkSheet Folder");
        String text = pdfText("resources/MarkSheet/" + id + "_MK_Term1.pdf");
        assertHas(text, "Asha Rani");
        assertHas(text, "A1**");
        assertHas(text, "Social Science");
        // Grade points 10, 9, 8, 7 and 6 over the five subjects.
        assertHas(text, "(CGPA):8.0");
    }

    @Test
    public void finalMarkSheetIsWritten() throws Exception {
        CCEInterface cce = markSheetWindow();
        int id = fiveSubjectsAndAStudent(cce);
        // Both terms repeat the same marks, so the totals out of 100 are 92, 86, 76, 66 and 56.
        // The grades and the 8.0 CGPA match the term-1 case.
        marks(id, new int[]{46, 43, 38, 33, 28}, new int[]{46, 43, 38, 33, 28});
        // The co-scholastic grade and its text for c2b should print together as "Leads the class
        // A+".
        execute("update coschgrade set c2b='A+' where std_id=?", id);
        execute("update coscholastic set c2b='Leads the class' where std_id=?", id);
        open(cce, id, 1, cce.btn_print_marksheet);

        assertMessage("is Printed in Resource/MarkSheet Folder");
        String text = pdfText("resources/MarkSheet/" + id + "_MK_Term2.pdf");
        assertHas(text, "Asha Rani");
        assertHas(text, "A2");
        assertHas(text, "Leads the class A+");
        assertHas(text, "(CGPA):8.0");
    }

    @Test
    public void gradeBandsMatchTheCbseTable() throws Exception {
        CCEInterface cce = markSheetWindow();
        int id = fiveSubjectsAndAStudent(cce);
        MarkSheetTerm1 t1 = new MarkSheetTerm1(id);
        MarkSheet t2 = new MarkSheet(id);
        // Each pair sits at the two edges of one band, such as 100 and 91 for A1 or 90 and 81 for
        // A2. 33 is the lowest D and 32 falls to E1, both E bands carry 0 points, and 0 percent
        // gives "----".
        int[] percent = {100, 91, 90, 81, 80, 71, 70, 61, 60, 51, 50, 41, 40, 33, 32, 21, 20, 1, 0};
        String[] grade = {"A1", "A1", "A2", "A2", "B1", "B1", "B2", "B2", "C1", "C1", "C2", "C2", "D", "D", "E1", "E1", "E2", "E2", "----"};
        float[] point = {10, 10, 9, 9, 8, 8, 7, 7, 6, 6, 5, 5, 4, 4, 0, 0, 0, 0, 0};
        for (int k = 0; k < percent.length; k++) {
            String at = percent[k] + "%";
            assertEquals(at, grade[k], t1.grade_total(percent[k]));
            assertEquals(at, grade[k], t2.grade_total(percent[k]));
            assertEquals(at, point[k], t1.gradePoint(percent[k]), 0);
            assertEquals(at, point[k], t2.gradePoint(percent[k]), 0);
        }
        // Marks out of 10, 20, 30 and 50 are scaled down to whole percentages first.
        assertEquals("A2", t2.grade_fa(9));
        // grade_fa(9) gives 9/10 = 90% (A2) and grade_totalfa(13) gives 13/20 = 65% (B2).
        // grade_sa1(10) gives 10/30 ≈ 33% (D) and grade_sa(9) gives 30% (E1).
        assertEquals("B2", t1.grade_totalfa(13));
        assertEquals("D", t2.grade_sa1(10));
        assertEquals("E1", t1.grade_sa(9));
        // grade_sa2(28) gives 28/30 ≈ 93% (A1). grade_fasa2(33) gives 33/50 = 66% (B2) and
        // grade_fasa(17) gives 34% (D).
        assertEquals("A1", t2.grade_sa2(28));
        assertEquals("B2", t2.grade_fasa2(33));
        assertEquals("D", t1.grade_fasa(17));
    }

    @Test
    public void finalSheetQualifiesOnlyWithEverySubjectAbove32() throws Exception {
        CCEInterface cce = markSheetWindow();
        int id = fiveSubjectsAndAStudent(cce);
        String path = "resources/MarkSheet/" + id + "_MK_Term2.pdf";
        // Social Science totals 17 + 16 = 33, the lowest passing mark, so the sheet qualifies. The
        // next case drops it to 32 and the result flips.
        marks(id, new int[]{40, 40, 40, 40, 17}, new int[]{40, 40, 40, 40, 16});
        open(cce, id, 1, cce.btn_print_marksheet);
        assertHas(pdfText(path), "Result: Qualified / Eligible for Improvement of Performance(EIOP)");

        // The same file path is rewritten, so pdfText reads the newer sheet.
        marks(id, new int[]{40, 40, 40, 40, 16}, new int[]{40, 40, 40, 40, 16});
        open(cce, id, 1, cce.btn_print_marksheet);
        assertHas(pdfText(path), "Result: Not Qualified");
    }

    @Test
    public void blankOrUnknownStudentIdOpensNothing() throws Exception {
        CCEInterface cce = markSheetWindow();
        int id = fiveSubjectsAndAStudent(cce);
        messages.clear();
        cce.txt_std_id.setText("");
        cce.ok.doClick();
        cce.btn_print_marksheet.doClick();
        // Both buttons refuse a blank id, one message each.
        assertEquals("[Enter Student ID., Enter Student ID.]", messages.toString());

        messages.clear();
        // The three OK entries and the two prints make five refusals for an id that no student
        // has.
        for (int entry = 0; entry < 3; entry++) {
            open(cce, id + 1, entry, cce.ok);
        }
        open(cce, id + 1, 0, cce.btn_print_marksheet);
        open(cce, id + 1, 1, cce.btn_print_marksheet);
        assertEquals(5, messages.size());
        assertMessage("Student with Student ID " + (id + 1) + " does not Exit.");
        // No term or profile window opens and neither PDF is written for the unknown id.
        assertNull(listenerOfShowing(term1.class, term2.class, Coscholastic.class));
        assertFalse(new File("resources/MarkSheet/" + (id + 1) + "_MK_Term1.pdf").exists());
        assertFalse(new File("resources/MarkSheet/" + (id + 1) + "_MK_Term2.pdf").exists());
    }

    @Test
    public void badTerm1MarkSavesNoSubject() throws Exception {
        CCEInterface cce = markSheetWindow();
        int id = fiveSubjectsAndAStudent(cce);
        open(cce, id, 0, cce.ok);
        term1 t = shown(term1.class);
        t.txt_fa1[0].setText("8");
        // A blank mark in any subject rejects the whole save. English's typed FA1 of 8 is not
        // stored and its session keeps "2012".
        t.txt_fa2[2].setText("");
        t.update_marks_term1.doClick();

        assertMessage("Marks could not be saved");
        assertEquals(Arrays.asList(0, 0, "2012"), row(id, 1, "fa1, total, session"));
    }

    @Test
    public void badTerm2MarkSavesNoSubject() throws Exception {
        CCEInterface cce = markSheetWindow();
        int id = fiveSubjectsAndAStudent(cce);
        open(cce, id, 1, cce.ok);
        term2 t = shown(term2.class);
        t.txt_fa3[0].setText("8");
        // A non-numeric SA2 fails the term-2 save in the same all-or-nothing way.
        t.txt_sa2[1].setText("ten");
        t.update_marks_term2.doClick();

        assertMessage("Marks could not be saved");
        assertEquals(Arrays.asList(0, 0, "2012"), row(id, 1, "fa3, total, session"));
    }

    @Test
    public void termWindowsShowAndSaveOnlyTheClass1Rows() throws Exception {
        CCEInterface cce = markSheetWindow();
        int id = fiveSubjectsAndAStudent(cce);
        // An extra result row for subject 2 under class 2, holding 7s, must stay hidden from the
        // term windows and untouched by their saves.
        execute("insert into result values(?,2,1,'2012',7,0,0,0,0,7,0,0,0,0,0,'E')", id);
        open(cce, id, 0, cce.ok);
        assertEquals("0", shown(term1.class).txt_fa1[1].getText());
        open(cce, id, 1, cce.ok);
        term2 t = shown(term2.class);
        assertEquals("0", t.txt_fa3[1].getText());
        t.txt_fa3[1].setText("6");
        t.update_marks_term2.doClick();

        // The save changes only the class-1 row (fa3 and fasa2 become 6), while the class-2 row
        // keeps fa3 7.
        assertEquals(Arrays.asList(6, 6), row(id, 2, "fa3, fasa2"));
        assertEquals(7, count("select fa3 from result where std_id=? and class_id=2", id));
    }

    @Test
    public void unsetOrUnknownGradesAreNotOverwritten() throws Exception {
        CCEInterface cce = markSheetWindow();
        int id = fiveSubjectsAndAStudent(cce);
        // A null grade and a preset B+ are checked after a save that sets only c2a_i.
        execute("update coschgrade set c2b=null, c3a_i='B+' where std_id=?", id);
        open(cce, id, 2, cce.ok);
        Coscholastic c = shown(Coscholastic.class);
        c.cmb_2A_i.setSelectedItem("B+");
        c.btn_update.doClick();

        assertEquals("B+", value("select c2a_i from coschgrade where std_id=?", id));
        assertEquals("", value("select c2a_ii from coschgrade where std_id=?", id));
        assertNull(value("select c2b from coschgrade where std_id=?", id));
        assertEquals("B+", value("select c3a_i from coschgrade where std_id=?", id));
    }

    @Test
    public void failedProfileSaveKeepsNothingAndSaysSo() throws Exception {
        CCEInterface cce = markSheetWindow();
        int id = fiveSubjectsAndAStudent(cce);
        open(cce, id, 2, cce.ok);
        Coscholastic c = shown(Coscholastic.class);
        c.txt_height.setText("140 cm");
        // This blood group text makes the profile save fail, and the height typed beside it is not
        // stored either.
        c.txt_bloodgroup.setText("B positive (Rh+)");
        c.btn_update.doClick();

        assertMessage("Student profile could not be saved");
        assertEquals("", value("select height from ccestdprofile where std_id=?", id));
    }

    @Test
    public void twoSubjectsAddedFromOneWindow() throws Exception {
        CCEInterface cce = markSheetWindow();
        cce.btn_add_subject.doClick();
        AddSubject as = shown(AddSubject.class);
        as.txt_sub_name.setText("English");
        as.btn_add_sub.doClick();
        as.txt_sub_name.setText("Hindi");
        // The same window can add a second subject with no message, and that subject takes sub_id
        // 2.
        as.btn_add_sub.doClick();

        assertEquals("[]", messages.toString());
        assertEquals("Hindi", value("select subject_name from subject where sub_id=2"));
    }

    @Test
    public void cgpaAveragesTheSubjectsThatExist() throws Exception {
        CCEInterface cce = markSheetWindow();
        for (int k = 0; k < 4; k++) {
            addSubject(cce, SUBJECTS[k]);
        }
        addClass("Class 5");
        int id = addStudent("Asha Rani", 0);
        // Grade points 10, 9, 8 and 7 over four subjects.
        marks(id, new int[]{46, 43, 38, 33}, new int[]{46, 43, 38, 33});
        open(cce, id, 0, cce.btn_print_marksheet);
        assertHas(pdfText("resources/MarkSheet/" + id + "_MK_Term1.pdf"), "(CGPA):8.5");
        open(cce, id, 1, cce.btn_print_marksheet);
        assertHas(pdfText("resources/MarkSheet/" + id + "_MK_Term2.pdf"), "(CGPA):8.5");

        addSubject(cce, SUBJECTS[4]);
        addSubject(cce, "Computer");
        // Term 1: grade points 10, 9, 8, 7, 6 and 5 over six subjects.
        marks(id, new int[]{46, 43, 38, 33, 28, 23}, new int[]{0, 0, 0, 0, 0, 0});
        open(cce, id, 0, cce.btn_print_marksheet);
        assertHas(pdfText("resources/MarkSheet/" + id + "_MK_Term1.pdf"), "(CGPA):7.5");
    }

    @Test
    public void markSheetsKeepLabelFontsAndPrintEmptyColumns() throws Exception {
        CCEInterface cce = markSheetWindow();
        int id = fiveSubjectsAndAStudent(cce);
        // A null vision value still lets both sheets be written.
        execute("update ccestdprofile set vision=null where std_id=?", id);
        open(cce, id, 0, cce.btn_print_marksheet);
        open(cce, id, 1, cce.btn_print_marksheet);

        for (String sheet : new String[]{"_MK_Term1.pdf", "_MK_Term2.pdf"}) {
            String path = "resources/MarkSheet/" + id + sheet;
            assertHas(pdfText(path), "Asha Rani");
            // The "Student Name:" label must be set in Helvetica-Bold on both sheets.
            assertEquals(path, "Helvetica-Bold", fontOf(path, "Student Name:"));
        }
    }

    /** The font of the first text on page 1 that starts with the given words. */
    static String fontOf(String path, String text) throws Exception {
        PdfReader reader = new PdfReader(path);
        // A one-element array lets the anonymous listener store its result. The null check keeps
        // only the first match on page 1.
        String[] font = new String[1];
        new PdfReaderContentParser(reader).processContent(1, new RenderListener() {
            public void renderText(TextRenderInfo info) {
                if (font[0] == null && info.getText().startsWith(text)) {
                    font[0] = info.getFont().getPostscriptFontName();
                }
            }
            public void beginTextBlock() {
            }
            public void endTextBlock() {
            }
            public void renderImage(ImageRenderInfo info) {
            }
        });
        reader.close();
        return font[0];
    }

    /**
     * Returns the first type found on a showing window, or null when none of the given types is
     * showing.
     */
    static Object listenerOfShowing(Class<?>... types) {
        for (Window w : Window.getWindows()) {
            for (Class<?> type : types) {
                if (w.isShowing() && listener(w, type) != null) {
                    return type;
                }
            }
        }
        return null;
    }

    static List<Object> row(int id, int sub, String columns) throws Exception {
        List<Object> values = new ArrayList<>();
        // Columns must be separated by exactly ", ". Each one is read by its own query for the
        // student's row of that sub_id.
        for (String c : columns.split(", ")) {
            values.add(value("select " + c + " from result where std_id=? and sub_id=?", id, sub));
        }
        return values;
    }
}
