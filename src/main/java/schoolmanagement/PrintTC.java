/*
 * Writes a one-page transfer certificate PDF for a single student id into
 * resources/TransferCertificate/<id>_TC.pdf. After a modal notice, it draws a double red border
 * and the banner straight onto the page canvas, then adds the form as flowing paragraphs, filling
 * the admission number and items 5 to 7 from the student row. Last, it writes the pupil's name,
 * the parent's name and a fixed nationality at absolute canvas positions so they land on the
 * dotted lines of items 1 to 3. All queries share the stmt and rs fields inherited from jdbc, and
 * each query replaces rs.
 */
package schoolmanagement;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JOptionPane;

/**
 * All the work happens in the constructor, so creating an instance writes the certificate file.
 */
public class PrintTC extends jdbc {

    String print;

    /**
     * Precondition: a student row with this id must exist, because the return value of rs.next()
     * is never checked before columns are read. std_id is joined straight into the SQL text and
     * into the file name.
     */
    PrintTC(int std_id) throws ClassNotFoundException, SQLException, IOException, DocumentException {

        // showMessageDialog blocks until the user dismisses it, and only then is the PDF written.
        JOptionPane.showMessageDialog(null, "Transfer Certificate with Student Id" + std_id + " is Printed in Resource/TransferCertificate Folder ");

        // A no-argument iText Document uses A4, about 595 by 842 points, so the borders below,
        // which reach x 580 and y 830, fit on the page.
        Document document = new Document();
        // The path is relative to the working directory.
        // FileOutputStream truncates any earlier certificate for the same id.
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream("resources/TransferCertificate/" + std_id + "_TC.pdf"));
        document.open();

        // Canvas coordinates are in points from the bottom-left corner. This outer rectangle
        // starts at (10, 20) and is 570 wide and 810 high, so it ends at x 580 and y 830.
        PdfContentByte rect1 = writer.getDirectContent();
        // saveState and restoreState keep the red stroke colour from affecting anything drawn
        // later on the same canvas.
        rect1.saveState();
        rect1.setColorStroke(BaseColor.RED);
        rect1.rectangle(10, 20, 570, 810);
        rect1.stroke();
        rect1.restoreState();

        // getDirectContent returns the same writer canvas again. The inner rectangle is inset 4
        // points on every side: 10+4=14, 20+4=24, 570-8=562 and 810-8=802.
        PdfContentByte rect2 = writer.getDirectContent();
        rect2.saveState();
        rect2.setColorStroke(BaseColor.RED);
        rect2.rectangle(14, 24, 562, 802);
        rect2.stroke();
        rect2.restoreState();

        // The banner is stretched to exactly 280 by 65 points at (150, 750), so it covers x 150 to
        // 430 and y 750 to 815, inside the inner border whose top is at 826.
        Image school_logo = Image.getInstance("resources/images/banner.jpg");
        school_logo.scaleAbsoluteHeight(65);
        school_logo.scaleAbsoluteWidth(280);
        school_logo.setAbsolutePosition(150, 750);
        document.add(school_logo);

        // The banner sits at an absolute position, so these blank lines push the first flowing
        // text down below it.
        document.add(new Paragraph("\n\n\n\n"));

        // The runs of spaces centre the title by hand. Changing the font size or the text shifts
        // it off centre.
        document.add(new Paragraph(new Chunk("                                                     Transfer Certificate                                                   ", FontFactory.getFont("Times-Bold", 10, BaseColor.GREEN))));

        // This first student row supplies the admission number, and the dates and classes of items
        // 5 to 7.
        rs = stmt.executeQuery("select * from student where std_id=" + std_id + "");
        rs.next();
        document.add(new Paragraph("               "));
        document.add(new Paragraph("               "));
        // Book No and SI No stay as dotted blanks. Only the admission number comes from the
        // database.
        document.add(new Paragraph(new Chunk("    Book No........                                      SI. No. .........                          Admission No..." + rs.getString("admitno") + "....",
                FontFactory.getFont("Times-Bold", 12, BaseColor.GREEN))));

        document.add(new Paragraph("               "));
        document.add(new Paragraph("1. Name of Pupil.............................................................................................."));
        document.add(new Paragraph("2. Fathers/Guardian's Name ................................................................................."));

        document.add(new Paragraph("3. Nationality......................................................................................................................"));
        document.add(new Paragraph("4. Whether the candidate belongs to Schedule Caste or Schedule Tribe..............................."));
        document.add(new Paragraph("5. Date of first admission to the School ..." + rs.getString("addmission_date") + "... with class....................." + rs.getString("startclass") + "....."));

        document.add(new Paragraph("6. Date of birth (in Christian Era) according to Admission Registe              "));
        document.add(new Paragraph("   (in figures)................." + rs.getString("dob") + "................(in words).................................................. "));
        document.add(new Paragraph("7. Class in which the pupil last studied (in figures)........" + rs.getString("lastclass") + "........................"));

        rs = stmt.executeQuery("select * from  school ");
        rs.next();

        document.add(new Paragraph("8. School/Board Annual examination last taken with result........................................................passed...."));
        document.add(new Paragraph("9. Whether failed, if so once/twice in the same class..........................NO..................................."));
        document.add(new Paragraph("10. Subjects Studied :  1.........................2..........................3.......................4.......................5....................."));
        document.add(new Paragraph("11. Whether qualified for promotion to the higher class............................................."));
        document.add(new Paragraph("   If so, to which class (in fig.).......................................(in words)...................................."));
        document.add(new Paragraph("12. Month upto which the (pupil has paid) school dues paid........................................................"));
        document.add(new Paragraph("13. Any fee concession availed of : if so, the nature of such concession.........................................."));
        document.add(new Paragraph("14. Total No. of working days...................................................................................."));

        document.add(new Paragraph("17. Games played or extra curricular activities in which the pupil usually took part"));
        document.add(new Paragraph("    (mention achievement level therein)............................................................................"));
        document.add(new Paragraph("18. General conduct.....................GOOD................................................................................"));
        document.add(new Paragraph("19. Date of application for certificate .............................................................................."));
        document.add(new Paragraph("20. Date of issue of certificate ...................................................................................."));
        document.add(new Paragraph("21. Reasons for leaving the school ................................................................................."));
        document.add(new Paragraph("22. Any other remarks.............................................................................................."));

        document.add(new Paragraph("               "));
        document.add(new Paragraph("               "));
        document.add(new Paragraph("       Signature of                                     Checked by                                              Principal"));

        document.add(new Paragraph("               "));
        document.add(new Paragraph("               "));
        document.add(new Paragraph("       class teacher                        (state full name and designation)                     SEAL"));

        // The name, parent and nationality overlays use fixed y values 635, 615 and 595, 20 points
        // apart, at x 300, to match where items 1 to 3 fall in the flow. Adding or removing
        // paragraphs above item 1, or changing their spacing, moves those lines while these texts
        // stay put.
        PdfContentByte canvas = writer.getDirectContent();
        // Helvetica Bold with CP1252 is not embedded. Characters outside that code page cannot be
        // shown in the overlaid names.
        BaseFont bf = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1252, false);
        canvas.setFontAndSize(bf, 12);
        // The student row is queried again because rs was replaced by the school query.
        rs = stmt.executeQuery("select * from student where std_id=" + std_id + "");
        rs.next();
        canvas.beginText();
        canvas.moveText(300, 635);
        canvas.showText(rs.getString("std_name"));
        canvas.endText();
        canvas.beginText();
        canvas.moveText(300, 615);
        canvas.showText(rs.getString("parent_name"));
        canvas.endText();
        canvas.beginText();
        canvas.moveText(300, 595);
        // Nationality is a fixed string, not read from the database.
        canvas.showText("Indian");
        canvas.endText();

        // Closing the document finishes the PDF. Until then the file on disk is incomplete.
        document.close();

    }

}
