package schoolmanagement;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfWriter;

import static schoolmanagement.MarkSheet.chunk;
import static schoolmanagement.MarkSheet.line;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class MarkSheetTerm1 extends jdbc {

    /**
     * query holds the SQL string most recently passed to stmt.executeQuery; each new query also
     * replaces the shared result set rs.
     */
    String print, query;
    /**
     * Field index shared by the two fetch loops and the CGPA loop; the table-drawing loop declares
     * its own local i, which hides this one.
     */
    int i;
    /**
     * Row count of the subject table; it sizes every per-subject array and bounds every loop, so
     * each subject gets exactly one table row.
     */
    int count;

    /**
     * Parallel arrays: position k in each belongs to the k-th subject in ascending sub_id order.
     */
    int sub_id[];
    String sub_name[];
    String star[];
    /**
     * Per-subject marks copied from the result columns of the same names; the table draws fa1,
     * fa2, faterm1, sa1 and fasa1.
     */
    int fa1[],
            fa2[],
            faterm1[],
            sa1[],
            fasa1[],
            fa3[],
            fa4[],
            faterm2[],
            sa2[],
            fasa2[],
            total_marks[],
            grade_point[];

    /**
     * Creating the object produces the PDF file; SQL, I/O and iText exceptions propagate to the
     * caller.
     */
    MarkSheetTerm1(int std_id) throws ClassNotFoundException, SQLException, IOException, DocumentException {

        // showMessageDialog is modal, so no file or database work starts until the user dismisses
        // this dialog.
        JOptionPane.showMessageDialog(null, "MarkSheet with Student Id" + std_id + " is Printed in Resource/MarkSheet Folder ");

        // iText's default Document page is A4 (about 595 by 842 points, origin bottom-left); the
        // absolute coordinates used below assume that size.
        Document document = new Document();

        // Creating the stream creates or truncates resources/MarkSheet/<std_id>_MK_Term1.pdf, e.g.
        // 12_MK_Term1.pdf for student 12. The folder must already exist, otherwise
        // FileNotFoundException is thrown.
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream("resources/MarkSheet/" + std_id + "_MK_Term1.pdf"));
        // Counting subjects first lets the arrays be allocated at their exact size before any
        // result rows are read.
        query = "select count(1) from subject";
        rs = stmt.executeQuery(query);
        rs.next();
        count = rs.getInt(1);
        fa1 = new int[count];
        fa2 = new int[count];
        faterm1 = new int[count];
        sa1 = new int[count];
        fasa1 = new int[count];
        fa3 = new int[count];
        fa4 = new int[count];
        faterm2 = new int[count];
        sa2 = new int[count];
        fasa2 = new int[count];
        total_marks = new int[count];
        grade_point = new int[count];
        star = new String[count];
        sub_id = new int[count];
        sub_name = new String[count];
        // Ordering by sub_id lines the result rows up with the subject names read below in the
        // same order. The student needs at least count result rows, one per subject, because
        // rs.next() is called count times without checking its return value.
        query = "select * from result where std_id=" + std_id + " and class_id=1 order by sub_id";
        rs = stmt.executeQuery(query);
        for (i = 0; i < count; i++) {

            // When rs.next() finds no row, the following getInt calls throw SQLException.
            rs.next();
            fa1[i] = rs.getInt("fa1");
            fa2[i] = rs.getInt("fa2");
            faterm1[i] = rs.getInt("faterm1");
            sa1[i] = rs.getInt("sa1");
            fasa1[i] = rs.getInt("fasa1");
            fa3[i] = rs.getInt("fa3");
            fa4[i] = rs.getInt("fa4");
            faterm2[i] = rs.getInt("faterm2");
            sa2[i] = rs.getInt("sa2");
            fasa2[i] = rs.getInt("fasa2");
            System.out.print(fasa2[i]);
            // total_marks gets the same fasa1 value, so the CGPA at the end is built from the same
            // marks as the Grade Point column.
            total_marks[i] = rs.getInt("fasa1");
            star[i] = rs.getString("grade");

        }
        // The same sub_id order as the result query keeps sub_name[k] matched with the marks at
        // index k.
        query = "select * from subject  order by sub_id";
        rs = stmt.executeQuery(query);
        for (i = 0; i < count; i++) {
            rs.next();
            sub_name[i] = rs.getString("subject_name");
        }

        // The writer must be bound to the document before open, and content can only be added
        // after open.
        document.open();

        //Create Content Object
        PdfContentByte rect = writer.getDirectContent();
        //Save Content so can restore
        rect.saveState();

        //Restore
        rect.restoreState();

        // With no arguments iText creates unembedded Helvetica. Direct-content text needs this
        // font set through setFontAndSize before any showText.
        BaseFont bf = BaseFont.createFont();

        new ImageIcon("resources/images/sign.jpg").getImage();
        new ImageIcon("resources/images/" + std_id + ".jpg").getImage();
        // The banner is placed at an absolute position, x 120 and y 730 points from the page's
        // lower-left corner.
        Image img = Image.getInstance("resources/images/banner1.jpg");

        img.setAbsolutePosition(120f, 730f);
        // An absolutely positioned image does not advance the text flow, so the blank paragraphs
        // below push the headings down under the banner.
        document.add(img);

        Font type = new Font(Font.FontFamily.HELVETICA, 16, Font.BOLD);
        Font type1 = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font type2 = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Font type3 = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL);

        // Student fields must be read before the CCESTDPROFILE query below replaces rs; a missing
        // student row makes the first getString throw.
        query = "select * from student where std_id=" + std_id;
        rs = stmt.executeQuery(query);
        rs.next();

        //Add Paragraph
        document.add(new Paragraph(" ", type));
        document.add(new Paragraph(" ", type));
        document.add(new Paragraph(" ", type));
        document.add(new Paragraph(" ", type));
        document.add(new Paragraph("                                           Performance Profile ", type));
        document.add(new Paragraph("                                    CONTINUOUS AND COMPREHENSIVE EVALUATION ", type1));
        document.add(new Paragraph("            (Issued by School as per the directives of Central Board of Secondary Education, Delhi)", type2));

        document.add(new Paragraph(" ", type));
        document.add(new Paragraph(" ", type));
        document.add(new Paragraph("Student Profile: ", type));

        rect.setColorStroke(BaseColor.BLACK);

        // The spaces padding each label roughly line up the values in one column; line and chunk
        // come from MarkSheet.
        document.add(line(new Chunk("Student Name:                                   ", type1), " ", chunk(rs.getString("std_name"), type2)));

        document.add(line(new Chunk("Admission NO:                                   ", type1), " ", chunk(rs.getString("admitno"), type2)));

        document.add(line(new Chunk("Student ID:                                          ", type1), " ", chunk(rs.getString("std_id"), type2)));
        document.add(line(new Chunk("Date of Birth:                                       ", type1), " ", chunk(rs.getString("dob"), type2)));

        document.add(line(new Chunk("Father's Name:                                     ", type1), " ", chunk(rs.getString("parent_name"), type2)));

document.add(line(new Chunk("Mother's Name:                                    ", type1), " ", chunk(rs.getString("mother_name"), type2)));

        document.add(line(new Chunk("Residential Address:                           ", type1), " ", chunk(rs.getString("addr"), type2)));

        // One CCESTDPROFILE row per student supplies the registration number, attendance and
        // health fields read below.
        query = "select * from CCESTDPROFILE  where std_id=" + std_id;
        rs = stmt.executeQuery(query);
        rs.next();

      document.add(line(new Chunk("Board Registration No.:                      ", type1), " ", chunk(rs.getString("boardregno"), type2)));

        document.add(new Paragraph(" ", type));
       document.add(new Paragraph("Attendence:                              Term I                         Term II    ", type));

       document.add(line(new Chunk("Total Attendence of Student:", type1), "                            ", chunk(rs.getString("attend_i"), type2), "                                     ", chunk(rs.getString("attend_ii"),type1)));
            document.add(line(new Chunk("Total Working Days:    ", type1), "                                    ", chunk(rs.getString("workingdays_i"),type2), "                                     ", chunk(rs.getString("workingdays_ii"),type1)));
               document.add(new Paragraph(" ", type));
       
        // A bare Chunk does not end its line; the blank paragraph after it starts the next one.
        document.add(new Chunk("Health Status: ", type));
        document.add(new Paragraph(" ", type));
 
       document.add(line(new Chunk("Height:              ",type1), "          ", chunk(rs.getString("height"),type2), "                                ", new Chunk("Weight:",type1), "             ", chunk(rs.getString("weight"),type1)));
       document.add(line(new Chunk("Blood Group:   ",type1), "          ", chunk(rs.getString("bloodgroup"),type2), "                                                  ", new Chunk("Vision:",type1), "             ", chunk(rs.getString("vision"),type1)));
       document.add(line(new Chunk("Teeth:              ",type1), "          ", chunk(rs.getString("teeth"),type2), "                              ", new Chunk("Oral Hygiene:",type1), "             ", chunk(rs.getString("oralhygiene"),type1)));
     document.add(line(new Chunk("Specific Ailment: ",type1), "          ", chunk(rs.getString("specificailment"),type2)));      
 document.add(new Paragraph(" ", type));
         document.add(new Paragraph(new Chunk("Signature:       ", type)));
 document.add(new Paragraph(" ", type));
     document.add(line(new Chunk("Student:       ", type1), "                       ", new Chunk("Class Teacher",type2), "                     ", new Chunk("Principal       ", type1), "                            ", new Chunk("Parent       ", type1)));
  // The second page carries only one flowing heading paragraph; the table itself is drawn with
  // absolute coordinates on the direct content, independent of the text flow.
  document.newPage();
        document.add(new Paragraph("           PART-1 ACADEMIC PERFORMANCE: SCHOLASTIC AREAS   ", type));
        rect.setColorStroke(BaseColor.BLACK);
        document.add(new Paragraph("   ", type));
        int x = 60;

        rect.rectangle(x + 13, 526, 130, 150);
        rect.stroke();
        rect.setFontAndSize(bf, 10);
        rect.beginText();
        // m is a reused horizontal text offset: 30 here to centre header words, then 1, 10 and 2
        // for later cells.
        int m = 30;
        rect.moveText(x + 13 + m, 601);
        rect.showText("SUBJECT");
        rect.endText();
        rect.rectangle(x + 13 + 130 + 4, 622, 130, 50);
        rect.stroke();
        rect.setFontAndSize(bf, 10);
        rect.beginText();

        rect.moveText(x + 13 + m + 130 + 4, 647);
        rect.showText("TERM I");
        rect.endText();

        rect.rectangle(x + 13 + 130 + 4 + 130 + 4, 622, 130, 50);
        rect.stroke();
        rect.beginText();
        rect.moveText(x + 13 + m - 20 + 130 + 4 + 130 + 4, 647);
        rect.showText("GRADE TERM I");
        rect.endText();
        m = 1;

        // The upper header row (y 568 to 618) shows each column's maximum mark. These are 10, 10,
        // 20, 30 and 50, the same divisors grade_fa, grade_totalfa, grade_sa and grade_fasa use.
        rect.rectangle(x + 13 + 130 + 4 + 0, 568, 21, 50);
        rect.stroke();
        rect.setFontAndSize(bf, 10);
        rect.beginText();
        rect.moveText(x + 13 + 130 + 4 + 0, 593);
        rect.showText("10");
        rect.endText();

        // The lower header row (y 527 to 564) names each column; the font drops to 7 points so the
        // names fit the narrow cells.
        rect.rectangle(x + 13 + 130 + 4 + 0, 527, 21, 37);
        rect.stroke();
        rect.setFontAndSize(bf, 7);
        rect.beginText();
        rect.moveText(x + 13 + 130 + 4 + 0, 539);
        rect.showText("FA1");
        rect.endText();

        rect.rectangle(x + 13 + 130 + 4 + 21, 568, 21, 50);
        rect.stroke();
        rect.setFontAndSize(bf, 10);
        rect.beginText();
        rect.moveText(x + 13 + 130 + 4 + 21, 593);
        rect.showText("10");
        rect.endText();

        rect.rectangle(x + 13 + 130 + 4 + 21, 527, 21, 37);
        rect.stroke();
        rect.setFontAndSize(bf, 7);
        rect.beginText();
        rect.moveText(x + 13 + 130 + 4 + 21, 539);
        rect.showText("FA2");
        rect.endText();

        rect.rectangle(x + 13 + 130 + 4 + 42, 568, 30, 50);
        rect.stroke();
        rect.setFontAndSize(bf, 10);
        rect.beginText();
        rect.moveText(x + 13 + 130 + 4 + 42 + m + 4, 593);
        rect.showText("20");
        rect.endText();

        rect.rectangle(x + 13 + 130 + 4 + 42, 527, 30, 37);
        rect.stroke();
        rect.setFontAndSize(bf, 7);
        rect.beginText();
        rect.moveText(x + 13 + 130 + 4 + 42 + m + 4, 539);
        rect.showText("TFA");
        rect.endText();

        m = 10;

        rect.rectangle(x + 13 + 130 + 4 + 42 + 30, 568, 21, 50);
        rect.stroke();
        rect.setFontAndSize(bf, 10);
        rect.beginText();
        rect.moveText(x + 13 + 130 + 4 + 42 + 30, 593);
        rect.showText("30");
        rect.endText();

        rect.rectangle(x + 13 + 130 + 4 + 42 + 30, 527, 21, 37);
        rect.stroke();
        rect.setFontAndSize(bf, 7);
        rect.beginText();
        rect.moveText(x + 13 + 130 + 4 + 42 + 30, 539);
        rect.showText("SA1");
        rect.endText();

        rect.rectangle(x + 13 + 130 + 4 + 63 + 30, 568, 37, 50);
        rect.stroke();
        rect.setFontAndSize(bf, 10);
        rect.beginText();
        rect.moveText(x + 13 + 130 + 4 + 63 + 30 + m, 593);
        rect.showText("50");
        rect.endText();

        rect.rectangle(x + 13 + 130 + 4 + 63 + 30, 527, 37, 37);
        rect.stroke();
        rect.setFontAndSize(bf, 7);
        rect.beginText();
        rect.moveText(x + 13 + 130 + 4 + 63 + 30 + m - 5, 539);
        rect.showText("TFA+SA1");
        rect.endText();
        // Grade and Grade Point headers sit at 341 and 406, each 65 wide, so the grid ends at 471.
        rect.rectangle(x + 13 + 130 + 4 + 130 + 4, 568, 65, 50);
        rect.stroke();
        rect.setFontAndSize(bf, 10);
        rect.beginText();
        m = 10;
        rect.moveText(x + 13 + 130 + 4 + 130 + 4 + m, 593);
        rect.showText("100");
        rect.endText();

        rect.rectangle(x + 13 + 130 + 4 + 130 + 4, 527, 65, 37);
        rect.stroke();
        rect.beginText();
        rect.moveText(x + 13 + 130 + 4 + 130 + 4 + m, 539);
        rect.showText("Grade");
        rect.endText();

        rect.rectangle(x + 13 + 130 + 4 + 130 + 4 + 65, 568, 65, 50);
        rect.stroke();

        rect.beginText();
        rect.moveText(x + 13 + 130 + 4 + 130 + 4 + 65 + m, 593);
        rect.showText("10.0");
        rect.endText();

        rect.rectangle(x + 13 + 130 + 4 + 130 + 4 + 65, 527, 65, 37);
        rect.stroke();
        rect.beginText();
        rect.moveText(x + 13 + 130 + 4 + 130 + 4 + 65 + m - 5, 539);
        rect.showText("Grade Point");
        rect.endText();

        // m = 2 is the left padding for text in the data rows.
        m = 2;

        // Row i's bottom edge is 622 - 150 - 54*i = 472 - 54*i. Each row is 50 high with a 4-point
        // gap, so row 0 spans 472 to 522 and row 1 spans 418 to 468. Row 8 starts at 40; a
        // ninth-index row would start at -14.
        for (int i = 0; i < count; i++) {
            rect.rectangle(x + 13, 622 - 4 * i - 150 - 50 * i, 130, 50);

            rect.stroke();
            rect.beginText();

            // Text baselines sit 25 points above each row's bottom edge, about half the row
            // height.
            rect.moveText(x + 13 + m, 622 - 4 * i - 150 - 50 * i + 25);

            rect.showText(sub_name[i]);
            rect.endText();

            //FA1
            rect.rectangle(x + 13 + 130 + 4 + 0, 622 - 4 * i - 150 - 50 * i, 21, 50);

            rect.stroke();
            rect.beginText();

            rect.moveText(x + 13 + 130 + 4 + 0 + m, 622 - 4 * i - 150 - 50 * i + 25);

            // Each grade_ helper returns a band label, not the raw mark, so the cells show A1
            // through E2 or ---- for a zero or negative mark.
            rect.showText(grade_fa(fa1[i]));
            rect.endText();

            //FA2
            rect.rectangle(x + 13 + 130 + 4 + 21, 622 - 4 * i - 150 - 50 * i, 21, 50);

            rect.stroke();
            rect.beginText();

            rect.moveText(x + 13 + 130 + 4 + 21 + m, 622 - 4 * i - 150 - 50 * i + 25);

            rect.showText(grade_fa(fa2[i]));
            rect.endText();

            //TFA
            rect.rectangle(x + 13 + 130 + 4 + 42, 622 - 4 * i - 150 - 50 * i, 30, 50);

            rect.stroke();
            rect.beginText();

            rect.moveText(x + 13 + 130 + 4 + 42 + m + 3, 622 - 4 * i - 150 - 50 * i + 25);

            rect.showText(grade_totalfa(faterm1[i]));
            rect.endText();

            //SA1
            rect.rectangle(x + 13 + 130 + 4 + 42 + 30, 622 - 4 * i - 150 - 50 * i, 21, 50);

            rect.stroke();
            rect.beginText();

            rect.moveText(x + 13 + 130 + 4 + 42 + 30 + m, 622 - 4 * i - 150 - 50 * i + 25);

            rect.showText(grade_sa(sa1[i]));
            rect.endText();

            //TFA+SA1
            rect.rectangle(x + 13 + 130 + 4 + 63 + 30, 622 - 4 * i - 150 - 50 * i, 37, 50);

            rect.stroke();
            rect.beginText();

            rect.moveText(x + 13 + 130 + 4 + 63 + 30 + 10, 622 - 4 * i - 150 - 50 * i + 25);

            rect.showText(grade_fasa(fasa1[i]));
            rect.endText();

            //Grade
            rect.rectangle(x + 13 + 130 + 4 + 130 + 4, 622 - 4 * i - 150 - 50 * i, 65, 50);

            rect.stroke();
            rect.beginText();

            rect.moveText(x + 13 + 130 + 4 + 130 + 4 + 10, 622 - 4 * i - 150 - 50 * i + 25);
            // fasa1 is out of 50, so doubling gives a mark out of 100. For example, 43 becomes 86,
            // shown as A2. A stored grade of "Y" appends the ** explained in the legend printed
            // below the table. The grade column must not be null for this equals call.
            if (star[i].equals("Y")) {
                rect.showText(grade_total(fasa1[i] * 2) + "**");
            } else {
                rect.showText(grade_total(fasa1[i] * 2));
            }
            rect.endText();

            //Grade Point
            rect.rectangle(x + 13 + 130 + 4 + 130 + 4 + 65, 622 - 4 * i - 150 - 50 * i, 65, 50);

            rect.stroke();
            rect.beginText();

            rect.moveText(x + 13 + 130 + 4 + 130 + 4 + 65 + 10, 622 - 4 * i - 150 - 50 * i + 25);

            // gradePoint returns a whole-number float; the cast and suffix print it as "9.0"
            // rather than "9.0" derived from float formatting.
            rect.showText(Integer.toString((int) (gradePoint(fasa1[i] * 2))) + ".0");
            rect.endText();

        }
        // The CGPA is the mean grade point over all subjects. For example, two subjects with 9 and
        // 8 points give 17 / 2 = 8.5. With count 0 the float division 0f/0 gives NaN.
        float point_sum = 0;

        for (i = 0; i < count; i++) {
            {
                point_sum = point_sum + gradePoint(total_marks[i] * 2);
            }
        }
        // point_sum is a float, so the division keeps fractional CGPA values.
        document.add(new Paragraph("            '**'Upgraded Grade                     Cumulative Grade Point Average(CGPA):" + point_sum / count + " ", type3));
        //Close the document
        document.close();
    }

    /**
     * Scales a mark out of 10 to a percentage with integer arithmetic, then picks the band whose
     * upper bound is inclusive. For example, 7 gives 70, which is B2 rather than B1, and 9 gives
     * 90, which is A2. Percentages above 100 match no band and return null.
     */
    String grade_fa(int marks) {
        // Integer division truncates; here the factor is exact because 100 / 10 = 10.
        marks = (marks * 100) / 10;
        String grade = null;
        if (marks <= 100 && marks > 90) {
            grade = "A1";
        }
        if (marks <= 90 && marks > 80) {
            grade = "A2";
        }
        if (marks <= 80 && marks > 70) {
            grade = "B1";
        }
        if (marks <= 70 && marks > 60) {
            grade = "B2";
        }
        if (marks <= 60 && marks > 50) {
            grade = "C1";
        }
        if (marks <= 50 && marks > 40) {
            grade = "C2";
        }
        if (marks <= 40 && marks > 32) {
            grade = "D";
        }
        if (marks <= 32 && marks > 20) {
            grade = "E1";
        }
        if (marks <= 20 && marks > 0) {
            grade = "E2";
        }
        if (marks <= 0) {
            grade = "----";
        }
        return grade;
    }

    /**
     * Same bands as grade_fa, with faterm1 treated as a mark out of 20. For example, 13 gives 1300
     * / 20 = 65, which is B2.
     */
    String grade_totalfa(int marks) {
        marks = (marks * 100) / 20;
        String grade = null;
        if (marks <= 100 && marks > 90) {
            grade = "A1";
        }
        if (marks <= 90 && marks > 80) {
            grade = "A2";
        }
        if (marks <= 80 && marks > 70) {
            grade = "B1";
        }
        if (marks <= 70 && marks > 60) {
            grade = "B2";
        }
        if (marks <= 60 && marks > 50) {
            grade = "C1";
        }
        if (marks <= 50 && marks > 40) {
            grade = "C2";
        }
        if (marks <= 40 && marks > 32) {
            grade = "D";
        }
        if (marks <= 32 && marks > 20) {
            grade = "E1";
        }
        if (marks <= 20 && marks > 0) {
            grade = "E2";
        }
        if (marks <= 0) {
            grade = "----";
        }
        return grade;
    }

    /**
     * Same bands, with the mark out of 30. Truncation matters here: 25 gives 2500 / 30 = 83, which
     * is A2, and 10 gives 33, which is D.
     */
    String grade_sa(int marks) {
        marks = (marks * 100) / 30;
        String grade = null;
        if (marks <= 100 && marks > 90) {
            grade = "A1";
        }
        if (marks <= 90 && marks > 80) {
            grade = "A2";
        }
        if (marks <= 80 && marks > 70) {
            grade = "B1";
        }
        if (marks <= 70 && marks > 60) {
            grade = "B2";
        }
        if (marks <= 60 && marks > 50) {
            grade = "C1";
        }
        if (marks <= 50 && marks > 40) {
            grade = "C2";
        }
        if (marks <= 40 && marks > 32) {
            grade = "D";
        }
        if (marks <= 32 && marks > 20) {
            grade = "E1";
        }
        if (marks <= 20 && marks > 0) {
            grade = "E2";
        }
        if (marks <= 0) {
            grade = "----";
        }
        return grade;
    }

    /**
     * Same bands, with the mark out of 50. For example, 33 gives 66, which is B2. It is fed fasa1
     * directly, while grade_total is fed fasa1 doubled.
     */
    String grade_fasa(int marks) {
        marks = (marks * 100) / 50;
        String grade = null;
        if (marks <= 100 && marks > 90) {
            grade = "A1";
        }
        if (marks <= 90 && marks > 80) {
            grade = "A2";
        }
        if (marks <= 80 && marks > 70) {
            grade = "B1";
        }
        if (marks <= 70 && marks > 60) {
            grade = "B2";
        }
        if (marks <= 60 && marks > 50) {
            grade = "C1";
        }
        if (marks <= 50 && marks > 40) {
            grade = "C2";
        }
        if (marks <= 40 && marks > 32) {
            grade = "D";
        }
        if (marks <= 32 && marks > 20) {
            grade = "E1";
        }
        if (marks <= 20 && marks > 0) {
            grade = "E2";
        }
        if (marks <= 0) {
            grade = "----";
        }
        return grade;
    }

    /**
     * Expects a mark already out of 100, so the scaling leaves it unchanged. For example, 86 stays
     * 86 and is A2.
     */
    String grade_total(int marks) {
        marks = (marks * 100) / 100;
        String grade = null;
        if (marks <= 100 && marks > 90) {
            grade = "A1";
        }
        if (marks <= 90 && marks > 80) {
            grade = "A2";
        }
        if (marks <= 80 && marks > 70) {
            grade = "B1";
        }
        if (marks <= 70 && marks > 60) {
            grade = "B2";
        }
        if (marks <= 60 && marks > 50) {
            grade = "C1";
        }
        if (marks <= 50 && marks > 40) {
            grade = "C2";
        }
        if (marks <= 40 && marks > 32) {
            grade = "D";
        }
        if (marks <= 32 && marks > 20) {
            grade = "E1";
        }
        if (marks <= 20 && marks > 0) {
            grade = "E2";
        }
        if (marks <= 0) {
            grade = "----";
        }
        return grade;
    }

    /**
     * Maps a percentage to grade points using the same upper-inclusive bands as the grade_
     * helpers: above 90 gives 10, down to above 32 giving 4. Marks of 32 or less, zero, negative
     * values and values above 100 all give 0. Because the input is a float, 90.5 falls in the top
     * band and gives 10.
     */
    float gradePoint(float marks) {
        int grade_point = 0;
        if (marks <= 100 && marks > 90) {
            grade_point = 10;
        }
        if (marks <= 90 && marks > 80) {
            grade_point = 9;
        }
        if (marks <= 80 && marks > 70) {
            grade_point = 8;
        }
        if (marks <= 70 && marks > 60) {
            grade_point = 7;
        }
        if (marks <= 60 && marks > 50) {
            grade_point = 6;
        }
        if (marks <= 50 && marks > 40) {
            grade_point = 5;
        }
        if (marks <= 40 && marks > 32) {
            grade_point = 4;
        }
        if (marks <= 32 && marks > 20) {
            grade_point = 0;
        }
        if (marks <= 20 && marks > 0) {
            grade_point = 0;
        }
        return grade_point;
    }

}
