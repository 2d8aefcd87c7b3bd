/*
 * Builds a multi-page A4 PDF report card for one student from database rows and writes it under
 * resources/MarkSheet, all inside the constructor. It counts the subjects, then loads each
 * subject's term marks from result and the subject names from subject, both ordered by sub_id, so
 * index i means the same subject in every array. It then lays out a profile page from student and
 * CCESTDPROFILE, a hand-drawn scholastic grid, a co-scholastic table from COSCHGRADE and
 * COSCHOLASTIC, and a closing page with self-awareness notes and the grading scale. The grade_*
 * helpers turn a component mark into a percentage of its maximum and map it to a letter band;
 * gradePoint maps a total to points for the CGPA, and qualify scans the totals for the result
 * line. The statement and result set come from the jdbc superclass, and each new query replaces
 * rs, so a row must be fully read before the next query runs.
 */
package schoolmanagement;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class MarkSheet extends jdbc{
    String print,query;
    /**
     * i is the shared loop counter for every loop here, qualify included, and count is the number
     * of subject rows; it sizes all the per-subject arrays.
     */
    int i,count;
    /**
     * Parallel per-subject arrays filled in sub_id order, so entry i of each refers to the same
     * subject as sub_name[i].
     */
    int[] sub_id,fa1,fa2,faterm1,sa1,fasa1,fa3,fa4,faterm2,sa2,fasa2,total_marks,grade_point;
    /**
     * star holds the result table's grade column per subject; the value "Y" makes the grid show
     * the total's grade with "**" appended.
     */
    String sub_name[],grade[],star[];
    /**
     * Does all of the work when constructed: it queries, lays out and writes the PDF for std_id,
     * and any database, file or PDF error propagates out of the constructor.
     */
    MarkSheet(int std_id) throws ClassNotFoundException, SQLException, IOException, DocumentException
    {
        // The call blocks until the user dismisses the message, and it comes before any query runs
        // or any byte of the PDF is written.
        JOptionPane.showMessageDialog(null,"MarkSheet with Student Id"+std_id+" is Printed in Resource/MarkSheet Folder ");
 
         // An A4 page has the default iText margins; the absolute drawing further down assumes
         // A4's 595 by 842 point page.
         Document document = new Document(new Rectangle(PageSize.A4));
         // The path is relative to the working directory.
         // FileOutputStream truncates any existing file with the same student id.
         PdfWriter writer = PdfWriter.getInstance(document,new FileOutputStream("resources/MarkSheet/"+std_id+"_MK_Term2.pdf")); //path

         // The subject count fixes the length of every array below, so result must hold one row
         // per subject for this student.
         query = "select count(1) from subject";
         rs=stmt.executeQuery(query);
         rs.next();
         count=rs.getInt(1);
         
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

        // The class is fixed at class_id 1. Each rs.next() in the loop moves to the next subject's
        // row, pairing row i with the i-th subject by sub_id.
        query = "select * from result where std_id="+std_id+" and class_id=1 order by sub_id";
        rs = stmt.executeQuery(query);
        for(i=0;i<count;i++)
        {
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
            // Prints each subject's TFA+SA2 mark to standard output with no separator.
            System.out.print(fasa2[i]);
            total_marks[i] = rs.getInt("total");
            star[i] = rs.getString("grade");

        }


        // Same sub_id ordering as the result query, which keeps sub_name[i] aligned with the marks
        // at index i.
        query = "select * from subject  order by sub_id";
        rs = stmt.executeQuery(query);
        for(i=0;i<count;i++)
        {
            rs.next();
            sub_name[i] = rs.getString("subject_name");
        }
         
        // The document must be opened before anything is added, and the writer must be bound to it
        // first, as it is above.
        document.open();
         // Direct content draws at absolute positions in PDF points, measured from the page's
         // bottom-left corner, and does not move the flowing paragraphs.
         PdfContentByte rect = writer.getDirectContent();
         rect.saveState();
         rect.restoreState();
         // With no arguments iText supplies standard Helvetica, used for all the text drawn on the
         // grid.
         BaseFont bf = BaseFont.createFont();
         
         new ImageIcon("resources/images/sign.jpg").getImage();  //path
         new ImageIcon("resources/images/"+std_id+".jpg").getImage();  //path
         
         // The banner is pinned near the top of the page at x 120 and y 730; the four blank
         // paragraphs below push the flowing text down so it starts beneath it.
         Image img1 = Image.getInstance("resources/images/banner1.jpg"); //path
        img1.setAbsolutePosition(120f,730f);
        document.add(img1);
        
        
        Font f1 = new Font(Font.FontFamily.HELVETICA, 16, Font.BOLD);
        Font f2 = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font f3 = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Font f4 = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL);
        
         // The student's row stays current in rs while the profile lines below read its columns.
         query = "select * from student where std_id="+std_id;
         rs=stmt.executeQuery(query);
         rs.next();
        document.add(new Paragraph(" ",f1));      
        document.add(new Paragraph(" ",f1)); 
        document.add(new Paragraph(" ",f1)); 
        document.add(new Paragraph(" ",f1));
        
        // The leading spaces roughly centre the headings, because these paragraphs use the default
        // left alignment.
        document.add(new Paragraph("                                           Performance Profile ",f1));
        document.add(new Paragraph("                                    CONTINUOUS AND COMPREHENSIVE EVALUATION ",f2));
        document.add(new Paragraph("            (Issued by School as per the directives of Central Board of Secondary Education, Delhi)",f3));
        
        document.add(new Paragraph(" ",f1)); 
       document.add(new Paragraph(" ",f1)); 
        document.add(new Paragraph("Student Profile: ",f1));
        
         rect.setColorStroke(BaseColor.BLACK);

        // Each line joins its chunks in one paragraph, each chunk keeping its own font.
        // Alignment comes only from the padded spaces.
        document.add(line(new Chunk("Student Name:                                   ",f2), " ", chunk(rs.getString("std_name"),f3)));
        document.add(line(new Chunk("Admission NO:                                   ",f2), " ", chunk(rs.getString("admitno"),f3)));
        document.add(line(new Chunk("Student ID:                                          ",f2), " ", chunk(rs.getString("std_id"),f3)));
        document.add(line(new Chunk("Date of Birth:                                       ",f2), " ", chunk(rs.getString("dob"),f3)));
        document.add(line(new Chunk("Father's Name:                                     ",f2), " ", chunk(rs.getString("parent_name"),f3)));
        document.add(line(new Chunk("Mother's Name:                                    ",f2), " ", chunk(rs.getString("mother_name"),f3)));
        document.add(line(new Chunk("Residential Address:                           ",f2), " ", chunk(rs.getString("addr"),f3)));
        
        // This query replaces the student row; the registration number, attendance and health
        // lines all read from this profile row.
        query = "select * from CCESTDPROFILE  where std_id="+std_id;
        rs=stmt.executeQuery(query);
        rs.next();
        
        document.add(line(new Chunk("Board Registration No.:                      ",f2), " ", chunk(rs.getString("boardregno"),f3)));
        document.add(new Paragraph(" ",f1));
        document.add(new Paragraph("Attendence:                              Term I                         Term II    ",f1));
       document.add(line(new Chunk("Total Attendence of Student:",f2), "                            ", chunk(rs.getString("attend_i"),f3), "                                     ", chunk(rs.getString("attend_ii"),f2)));
       document.add(line(new Chunk("Total Working Days:    ",f2), "                                    ", chunk(rs.getString("workingdays_i"),f3), "                                     ", chunk(rs.getString("workingdays_ii"),f2)));
       document.add(new Paragraph(" ",f1));
       document.add(new Chunk("Health Status: ",f1));
       document.add(new Paragraph(" ",f1));
        document.add(line(new Chunk("Height:              ",f2), "          ", chunk(rs.getString("height"),f3), "                                ", new Chunk("Weight:",f2), "             ", chunk(rs.getString("weight"),f2)));
        document.add(line(new Chunk("Blood Group:   ",f2), "          ", chunk(rs.getString("bloodgroup"),f3), "                                                  ", new Chunk("Vision:",f2), "             ", chunk(rs.getString("vision"),f2)));
        document.add(line(new Chunk("Teeth:              ",f2), "          ", chunk(rs.getString("teeth"),f3), "                              ", new Chunk("Oral Hygiene:",f2), "             ", chunk(rs.getString("oralhygiene"),f2)));
        
        document.add(line(new Chunk("Specific Ailment: ",f2), "          ", chunk(rs.getString("specificailment"),f3)));
          document.add(new Paragraph(" ",f1));
          document.add(new Paragraph(new Chunk("Signature:       ",f1)));
          document.add(new Paragraph(" ",f1));
        document.add(line(new Chunk("Student:       ",f2), "                       ", new Chunk("Class Teacher",f3), "                     ", new Chunk("Principal       ",f2), "                            ", new Chunk("Parent       ",f2)));
        
        // The second page holds the scholastic grid, drawn entirely with absolute coordinates.
        document.newPage();
        
         document.add(new Paragraph("           PART-1 ACADEMIC PERFORMANCE: SCHOLASTIC AREAS   ",f1));
        
         rect.setColorStroke(BaseColor.BLACK);
         document.add(new Paragraph("The CGPA is the average of Grade Points obtained in all subjects excluding additional sixth subject as per Scheme of studies.  ",f4));
         
document.add(new Paragraph("An indicative equivalent of Grade Point and Percentage of marks can be computed as ",f4)); 
    document.add(new Paragraph("-Subject wise indicative percentage of marks=9.5 X GP of the grade.  ",f4)); 
    document.add(new Paragraph("-Overall indicative percentage of marks=9.5 X CGPA  ",f4)); 
    // The subject heading cell spans all three header rows, from y 526 to 676, at x 13 to 143.
    rect.rectangle(  13, 526, 130, 150);
    rect.stroke();
     rect.setFontAndSize(bf, 10);
     rect.beginText();
    rect.moveText(43, 601);   
rect.showText("SUBJECT");     
         rect.endText();
         
         //for header
rect.rectangle(  147, 622, 130, 50);
    rect.stroke();
     rect.setFontAndSize(bf, 10);
     rect.beginText();
    rect.moveText(177, 647);   
rect.showText("TERM I");     
         rect.endText();
    
    rect.rectangle(  281, 622, 130, 50);
    rect.stroke();
     rect.setFontAndSize(bf, 10);
     rect.beginText();
    rect.moveText(311, 647);   
rect.showText("TERM II");     
         rect.endText();
         
    rect.rectangle(  415, 622, 130, 50);
    rect.stroke();
    
     rect.beginText();
    rect.moveText(425, 647);   
rect.showText("TERM I+TERM II");     
         rect.endText();
         

    // The second header row, y 568 to 618, shows each column's maximum mark; each box uses the
    // same x and width as the column's cells below.
    rect.rectangle(  147, 568, 21, 50);
    rect.stroke();
     rect.setFontAndSize(bf, 10);
     rect.beginText();
    rect.moveText(147, 593);   
rect.showText("10");     
         rect.endText();
         
         
        // The third header row, y 527 to 564, labels the columns at 7 points. A font size set on
        // the direct content stays in effect, so every header label drawn after this one is also 7
        // points until the reset before the rows.
        rect.rectangle(  13+130+4+0, 527, 21, 37);
    rect.stroke();
     rect.setFontAndSize(bf, 7);
     rect.beginText();
    rect.moveText(13+130+4+0, 539);   
     rect.showText("FA1");     
         rect.endText();
    
rect.rectangle(  168, 568, 21, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(168, 593);   
rect.showText("10");     
         rect.endText();
         
    rect.rectangle(  13+130+4+21, 527, 21, 37);
    rect.stroke();
     rect.setFontAndSize(bf, 7);
     rect.beginText();
    rect.moveText(13+130+4+21, 539);   
     rect.showText("FA2");     
         rect.endText();
         
    rect.rectangle(  189, 568, 30, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(194, 593);   
rect.showText("20");     
         rect.endText();
    
    rect.rectangle(  13+130+4+42, 527, 30, 37);
    rect.stroke();
     rect.setFontAndSize(bf, 7);
     rect.beginText();
    rect.moveText(13+130+4+42+5, 539);   
     rect.showText("TFA");     
         rect.endText();
         
    rect.rectangle(  219, 568, 21, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(219, 593);   
rect.showText("30");     
         rect.endText();
         
    rect.rectangle(  13+130+4+42+30, 527, 21, 37);
    rect.stroke();
     rect.setFontAndSize(bf, 7);
     rect.beginText();
    rect.moveText(13+130+4+42+30+5, 539);   
     rect.showText("SA1");     
         rect.endText();
         
    rect.rectangle(  240, 568, 37, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(250, 593);   
rect.showText("50");     
         rect.endText();
    // 13+130+4+63+30 is 240, the left edge of the TFA+SA1 column; the +10-10 in the text offset
    // below also comes to 240.
    rect.rectangle(  13+130+4+63+30, 527, 37, 37);
    rect.stroke();
     rect.setFontAndSize(bf, 7);
     rect.beginText();
    rect.moveText(13+130+4+63+30+10-10, 539);   
     rect.showText("TFA+SA1");     
         rect.endText();
         
    rect.rectangle(  281, 568, 21, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(281, 593);   
rect.showText("10");     
         rect.endText();
         
    rect.rectangle(  281, 527, 21, 37);
    rect.stroke();
     rect.beginText();
    rect.moveText(281, 539);   
     rect.showText("FA3");     
         rect.endText();
         
    rect.rectangle(  302, 568, 21, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(302, 593);   
rect.showText("10");     
         rect.endText();
         
    rect.rectangle(  302, 527, 21, 37);
    rect.stroke();
     rect.beginText();
    rect.moveText(302, 539);   
     rect.showText("FA4");     
         rect.endText();
         
    rect.rectangle(  323, 568, 30, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(333, 593);   
rect.showText("20");     
         rect.endText();
         
    rect.rectangle(  323, 527, 30, 37);
    rect.stroke();
     rect.beginText();
    rect.moveText(328, 539);   
     rect.showText("TFA");     
         rect.endText();
         
    rect.rectangle(  353, 568, 21, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(353, 593);   
rect.showText("30");     
         rect.endText();
         
    rect.rectangle(  353, 527, 21, 37);
    rect.stroke();
     rect.beginText();
    rect.moveText(353, 539);   
     rect.showText("SA2");     
         rect.endText();
         
    rect.rectangle(  374, 568, 37, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(379, 593);   
rect.showText("50");     
         rect.endText();
         
    rect.rectangle(  374, 527, 37, 37);
    rect.stroke();
     rect.beginText();
    rect.moveText(379, 539);   
     rect.showText("TFA+SA2");     
         rect.endText();
         
    // The combined columns start at x 415: Grade from 415 to 480, then Grade Point from 480 to
    // 545.
    rect.rectangle(  415, 568, 65, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(425, 593);   
rect.showText("100");     
         rect.endText();
         
    rect.rectangle(  415, 527, 65, 37);
    rect.stroke();
     rect.beginText();
    rect.moveText(425, 539);   
     rect.showText("Grade");     
         rect.endText();
         
    rect.rectangle(  480, 568, 65, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(490, 593);   
rect.showText("10.0");     
         rect.endText();
         
    rect.rectangle(  480, 527, 65, 37);
    rect.stroke();
     rect.beginText();
    rect.moveText(490, 539);   
     rect.showText("Grade Point");     
         rect.endText();
     // The size goes back to 10 points for subject names and grades in the body rows.
     rect.setFontAndSize(bf, 10);
// One row per subject, each row 50 points high with a 4 point gap; the loop does not add pages, so
// every row is drawn on this page.
for(i=0;i<count;i++)
{
         // The bottom edge is 472 - 54*i: row 0 spans y 472 to 522 and row 1 spans 418 to 468. The
         // text baseline sits 25 points higher, at mid-height.
         rect.rectangle(  13, 622-(4*i)-150-(50*i), 130, 50);
    rect.stroke();
     
     rect.beginText();
    rect.moveText(15,622-(4*i)-150-(50*i)+25);   
       rect.showText(sub_name[i]);     
         rect.endText();
         
         rect.rectangle(  147, 622-(4*i)-150-(50*i), 21, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(149, 622-(4*i)-150-(50*i)+25);   
// Each column uses the helper whose divisor is that column's maximum mark: 10 for FA1 to FA4, 20
// for TFA, 30 for SA1 and SA2, 50 for TFA+SA, and 100 for the total.
rect.showText(grade_fa(fa1[i]));
         rect.endText();
         
         rect.rectangle(  168, 622-(4*i)-150-(50*i), 21, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(170, 622-(4*i)-150-(50*i)+25);   
rect.showText(grade_fa(fa2[i]));   
         rect.endText();
         
          rect.rectangle(  189, 622-(4*i)-150-(50*i), 30, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(194, 622-(4*i)-150-(50*i)+25);   
          rect.showText(grade_totalfa(faterm1[i]));    
         rect.endText();
         
          rect.rectangle(  219, 622-(4*i)-150-(50*i), 21, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(221, 622-(4*i)-150-(50*i)+25);   
rect.showText(grade_sa1(sa1[i]));
         rect.endText();
         
           rect.rectangle(  240, 622-(4*i)-150-(50*i), 37, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(250, 622-(4*i)-150-(50*i)+25);   
rect.showText(grade_fasa1(fasa1[i]));
         rect.endText();
         
            rect.rectangle(  281, 622-(4*i)-150-(50*i), 21, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(283, 622-(4*i)-150-(50*i)+25);   
rect.showText(grade_fa(fa3[i]));
         rect.endText();
         
             rect.rectangle(  302, 622-(4*i)-150-(50*i), 21, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(304, 622-(4*i)-150-(50*i)+25);   
rect.showText(grade_fa(fa4[i]));
         rect.endText();
         
              rect.rectangle(  323, 622-(4*i)-150-(50*i), 30, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(328, 622-(4*i)-150-(50*i)+25);   
rect.showText(grade_totalfa(faterm2[i]));
         rect.endText();
         
              rect.rectangle(  353, 622-(4*i)-150-(50*i), 21, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(355, 622-(4*i)-150-(50*i)+25);   
rect.showText(grade_sa2(sa2[i]));
         rect.endText();
         
               rect.rectangle(  374, 622-(4*i)-150-(50*i), 37, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(384, 622-(4*i)-150-(50*i)+25);   
    rect.showText(grade_fasa2(fasa2[i]));
         rect.endText();

                rect.rectangle(  415, 622-(4*i)-150-(50*i), 65, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(425, 622-(4*i)-150-(50*i)+25);   
    // The result row's grade column works as a flag here: "Y" adds the "**" that the legend under
    // the grid explains as an upgraded grade.
    if((star[i].equals("Y")))
     rect.showText(grade_total(total_marks[i])+"**");
    else
        rect.showText(grade_total(total_marks[i]));
         rect.endText();
         
                 rect.rectangle(  480, 622-(4*i)-150-(50*i), 65, 50);
    rect.stroke();
     rect.beginText();
    rect.moveText(490, 622-(4*i)-150-(50*i)+25);   
    // gradePoint returns whole numbers, so the cast loses nothing and ".0" is added for display; a
    // total of 85 prints "9.0".
    rect.showText(Integer.toString((int)gradePoint(total_marks[i])) + ".0");
         rect.endText();
}

         // CGPA uses only the first five subjects by sub_id order (fewer when fewer exist). A
         // sixth or later subject is left out, as the text above states. For example, points
         // 10, 9, 8, 7 and 6 give 40/5 = 8.0.
         float point_sum=0;
         for(i=0;i<Math.min(count,5);i++)
         {
             point_sum=point_sum+gradePoint(total_marks[i]);
         }
         // Float division gives the CGPA as a decimal, for example 43/5 = 8.6.
         document.add(new Paragraph("'**'Upgraded Grade                     Cumulative Grade Point Average(CGPA):"+point_sum/Math.min(count,5)+" ",f4));

    // The third page is the co-scholastic table, built from the flowing layout rather than
    // absolute drawing.
    document.newPage();
     PdfPTable table = new PdfPTable(3);
     // Thirteen grade columns from COSCHGRADE, stored in column order, so each index matches one
     // named column.
     grade =new String[13];
     query = "select * from COSCHGRADE  where std_id="+std_id;
     rs = stmt.executeQuery(query);
     rs.next();
     
     grade[0]=rs.getString("c2a_i");
     grade[1]=rs.getString("c2a_ii");
     grade[2]=rs.getString("c2a_iii");
     grade[3]=rs.getString("c2b");
     grade[4]=rs.getString("c2c");
     grade[5]=rs.getString("c2d_i");
     grade[6]=rs.getString("c2d_ii");
     grade[7]=rs.getString("c2d_iii");
     grade[8]=rs.getString("c2d_iv");
     grade[9]=rs.getString("c3a_i");
     grade[10]=rs.getString("c3a_ii");
     grade[11]=rs.getString("c3b_i");
     grade[12]=rs.getString("c3b_ii");
     
             // Each cell with a colspan of 3 takes a full row and serves as a section heading in
             // the three-column table.
             PdfPCell cell = new PdfPCell(new Phrase("Part-2 Co-Scholastic Areas:"));
     
    cell.setColspan(3);
    table.addCell(cell);
                 cell = new PdfPCell(new Phrase("2A:Life Skills"));

    cell.setColspan(3);
    table.addCell(cell);
    
    // This row supplies the middle column of each table row and, later, the fields on the last
    // page. No query may run between here and those reads, or rs would point elsewhere.
    query = "select * from COSCHOLASTIC  where std_id="+std_id;
    rs=stmt.executeQuery(query);
    rs.next();
    // Each row is label, COSCHOLASTIC value and COSCHGRADE grade for the same column name, such as
    // c2a_i with grade[0].
    table.addCell("(i) Thinking Skills");
    table.addCell(rs.getString("c2a_i"));
    
    table.addCell(grade[0]);
    table.addCell("(ii) Social Skills");
    table.addCell(rs.getString("c2a_ii"));
    table.addCell(grade[1]);

     table.addCell("(iii) Emotional Skills");
    table.addCell(rs.getString("c2a_iii"));
    table.addCell(grade[2]);
    
                    cell = new PdfPCell(new Phrase("2B: Attitude & Values"));

    cell.setColspan(3);
    table.addCell(cell);
    table.addCell("(i) Towards Teachers");
    table.addCell(rs.getString("c2d_i"));
    table.addCell(grade[5]);

    table.addCell("(ii) Towards School Mates");
    table.addCell(rs.getString("c2d_ii"));
    table.addCell(grade[6]);

    table.addCell("(iii) Towards School Programmes & Environment");
    table.addCell(rs.getString("c2d_iii"));
    table.addCell(grade[7]);

    table.addCell("(iv) Value Systems");
    table.addCell(rs.getString("c2d_iv"));
    table.addCell(grade[8]);
    
                    cell = new PdfPCell(new Phrase("Part-3 Co-Scholastic Activities:"));

    cell.setColspan(3);
    table.addCell(cell);
    // The rows under this heading use grade indexes 9, 10, 4 and 3 to match the columns c3a_i,
    // c3a_ii, c2c and c2b, not the order of the grade array.
    table.addCell("(i) Literary and Creative Skills");
    table.addCell(rs.getString("c3a_i"));
    table.addCell(grade[9]);
    
    table.addCell("(ii) Scientific & Information and Communication Technology Skills");
    table.addCell(rs.getString("c3a_ii"));
    table.addCell(grade[10]);
    
    table.addCell("(iii) Visual and Performing Arts");
    table.addCell(rs.getString("c2c"));
    table.addCell(grade[4]);
    
    table.addCell("(iv) Oraganizational & Leadership Skills");
    table.addCell(rs.getString("c2b"));
    table.addCell(grade[3]);
    
                    cell = new PdfPCell(new Phrase("3B: Health and Physical Education"));

    cell.setColspan(3);
    table.addCell(cell);
    table.addCell("(i) Sports/Indigenous Sports");
    table.addCell(rs.getString("c3b_i"));
    table.addCell(grade[11]);

    table.addCell("(ii) Yoga");
    table.addCell(rs.getString("c3b_ii"));
    table.addCell(grade[12]);
    
    

    document.add(table);
    // qualify only reads total_marks and count, so calling it here does not disturb the
    // COSCHOLASTIC row still held in rs.
    document.add(new Paragraph("                                    Result: "+qualify()+" ",f2));
    
    // The fourth page shows the student's own entries, read from the same COSCHOLASTIC row.
    document.newPage();
    PdfPTable table1 = new PdfPTable(2);
    cell = new PdfPCell(new Phrase("Student Self Awareness"));
    cell.setColspan(2);
    table1.addCell(cell);
    table1.addCell("My Goals");
    table1.addCell(rs.getString("mygoals"));
    
    table1.addCell("Strengths");
     table1.addCell(rs.getString("strength"));
     
     table1.addCell("My Interests and Hobbies");
     table1.addCell(rs.getString("myinterest"));
     
     table1.addCell("Responsibilities Discharged/Exceptional Achievement");
     table1.addCell(rs.getString("responsibilities"));

    document.add(table1);
    
    // Eight blank paragraphs of the 16 point font separate the self-awareness table from the
    // grading-scale table.
    document.add(new Paragraph(" ",f1)); 
        document.add(new Paragraph(" ",f1)); 
         document.add(new Paragraph(" ",f1)); 
        document.add(new Paragraph(" ",f1)); 
        document.add(new Paragraph(" ",f1)); 
        document.add(new Paragraph(" ",f1)); 
         document.add(new Paragraph(" ",f1));
         document.add(new Paragraph(" ",f1));
   
    // Reference scale for the bands used by the grade_* helpers and gradePoint: a mark above 90 is
    // A1 with 10.0, and so on down to D at 33 to 40. E1 and E2 show no point here, and gradePoint
    // gives them 0.
    PdfPTable table2 = new PdfPTable(3);
    cell = new PdfPCell(new Phrase("CBSE MARKS RANGE, GRADE & GRADE POINT"));
    cell.setColspan(3);
    table2.addCell(cell);
    table2.addCell("MARK RANGE");
    table2.addCell("GRADE");
    table2.addCell("GRADE POINT");
    
    table2.addCell("91-100");
    table2.addCell("A1");
    table2.addCell("10.0");
 
    table2.addCell("81-90");
    table2.addCell("A2");
    table2.addCell("9.0");
 
    table2.addCell("71-80");
    table2.addCell("B1");
    table2.addCell("8.0");
    
    table2.addCell("61-70");
    table2.addCell("B2");
    table2.addCell("7.0");
    
    table2.addCell("51-60");
    table2.addCell("C1");
    table2.addCell("6.0");
    
    table2.addCell("41-50");
    table2.addCell("C2");
    table2.addCell("5.0");
    
    table2.addCell("33-40");
    table2.addCell("D");
    table2.addCell("4.0");
    
    table2.addCell("21-32");
    table2.addCell("E1");
    table2.addCell("");
    
    table2.addCell("0-20");
    table2.addCell("E2");
    table2.addCell("");
    
    
    table2.addCell("Responsibilities Discharged/Exceptional Achievement");
    table1.addCell(rs.getString("responsibilities"));
    document.add(table2);
    
    
            // Closing the document writes the end of the PDF and closes the file stream opened for
            // the writer.
            document.close();
    }
    /**
     * One paragraph of the given chunks and spacing strings, each chunk keeping its own font (both mark sheets use it).
     */
    static Paragraph line(Object... parts)
{
    // Strings become chunks with the default font, so only the Chunk parts carry a chosen font; a
    // part that is neither a Chunk nor a String fails the cast.
    Paragraph paragraph=new Paragraph();
    for(Object part:parts)
        paragraph.add(part instanceof Chunk ? (Chunk)part : new Chunk((String)part));
    return paragraph;
}
    /**
     * A chunk of a column's text in the given font; a null column gives an empty chunk.
     */
    static Chunk chunk(String text,Font font)
{
    return new Chunk(text==null ? "" : text,font);
}
    /**
     * Scales an FA mark out of 10 to a percentage with integer arithmetic, then finds its band.
     * For example, 8 gives 80 and B1, and 9 gives 90 and A2, because each band's top is inclusive.
     * Zero or a negative mark gives "----", and anything above 10 passes 100 and matches no band,
     * so null is returned.
     */
    String grade_fa(int marks)
{
  marks=marks*100/10;
   String grade=null;
    if(marks<=100 &&marks>90)    
    grade="A1";
    if(marks<=90 &&marks>80)    
    grade="A2";
    if(marks<=80 &&marks>70)    
    grade="B1";
    if(marks<=70 &&marks>60)    
    grade="B2";
    if(marks<=60 &&marks>50)    
    grade="C1";
        if(marks<=50 &&marks>40)    
    grade="C2";
    if(marks<=40 &&marks>32)    
    grade="D";
    if(marks<=32 &&marks>20)    
    grade="E1";
    if(marks<=20 &&marks>0)    
    grade="E2";
    if(marks<=0)
    grade="----";
    return grade;
}
/**
 * The same banding for a total FA mark out of 20: 17 gives 1700/20 = 85, which is A2.
 */
String grade_totalfa(int marks)
{
    marks=marks*100/20;
   String grade=null;
    if(marks<=100 &&marks>90)    
    grade="A1";
    if(marks<=90 &&marks>80)    
    grade="A2";
    if(marks<=80 &&marks>70)    
    grade="B1";
    if(marks<=70 &&marks>60)    
    grade="B2";
    if(marks<=60 &&marks>50)    
    grade="C1";
        if(marks<=50 &&marks>40)    
    grade="C2";
    if(marks<=40 &&marks>32)    
    grade="D";
    if(marks<=32 &&marks>20)    
    grade="E1";
    if(marks<=20 &&marks>0)    
    grade="E2";
    if(marks<=0)
    grade="----";
    return grade;
}
/**
 * SA1 out of 30. Integer division drops the fraction before banding: 25 gives 2500/30 = 83, which
 * is A2, and 28 gives 93, which is A1.
 */
String grade_sa1(int marks)
{
    marks=marks*100/30;
   String grade=null;
    if(marks<=100 &&marks>90)    
    grade="A1";
    if(marks<=90 &&marks>80)    
    grade="A2";
    if(marks<=80 &&marks>70)    
    grade="B1";
    if(marks<=70 &&marks>60)    
    grade="B2";
    if(marks<=60 &&marks>50)    
    grade="C1";
        if(marks<=50 &&marks>40)    
    grade="C2";
    if(marks<=40 &&marks>32)    
    grade="D";
    if(marks<=32 &&marks>20)    
    grade="E1";
    if(marks<=20 &&marks>0)    
    grade="E2";
    if(marks<=0)
    grade="----";
    return grade;
}
/**
 * Combined TFA+SA1 out of 50: 46 gives 92, which is A1, and 16 gives 32, which is E1 because D
 * needs more than 32.
 */
String grade_fasa1(int marks)
{
    marks=marks*100/50;
   String grade=null;
    if(marks<=100 &&marks>90)    
    grade="A1";
    if(marks<=90 &&marks>80)    
    grade="A2";
    if(marks<=80 &&marks>70)    
    grade="B1";
    if(marks<=70 &&marks>60)    
    grade="B2";
    if(marks<=60 &&marks>50)    
    grade="C1";
        if(marks<=50 &&marks>40)    
    grade="C2";
    if(marks<=40 &&marks>32)    
    grade="D";
    if(marks<=32 &&marks>20)    
    grade="E1";
    if(marks<=20 &&marks>0)    
    grade="E2";
    if(marks<=0)
    grade="----";
    return grade;
}
/**
 * SA2 out of 30, with the same arithmetic as grade_sa1; 10 gives 33, which is D.
 */
String grade_sa2(int marks)
{
    marks=marks*100/30;
   String grade=null;
    if(marks<=100 &&marks>90)    
    grade="A1";
    if(marks<=90 &&marks>80)    
    grade="A2";
    if(marks<=80 &&marks>70)    
    grade="B1";
    if(marks<=70 &&marks>60)    
    grade="B2";
    if(marks<=60 &&marks>50)    
    grade="C1";
        if(marks<=50 &&marks>40)    
    grade="C2";
    if(marks<=40 &&marks>32)    
    grade="D";
    if(marks<=32 &&marks>20)    
    grade="E1";
    if(marks<=20 &&marks>0)    
    grade="E2";
    if(marks<=0)
    grade="----";
    return grade;
}
/**
 * Combined TFA+SA2 out of 50, with the same bands as grade_fasa1.
 */
String grade_fasa2(int marks)
{
marks=marks*100/50;
   String grade=null;
    if(marks<=100 &&marks>90)    
    grade="A1";
    if(marks<=90 &&marks>80)    
    grade="A2";
    if(marks<=80 &&marks>70)    
    grade="B1";
    if(marks<=70 &&marks>60)    
    grade="B2";
    if(marks<=60 &&marks>50)    
    grade="C1";
        if(marks<=50 &&marks>40)    
    grade="C2";
    if(marks<=40 &&marks>32)    
    grade="D";
    if(marks<=32 &&marks>20)    
    grade="E1";
    if(marks<=20 &&marks>0)    
    grade="E2";
    if(marks<=0)
    grade="----";
    return grade;
}
/**
 * The total is already out of 100, so the scaling leaves it unchanged: 72 is B1 and 91 is A1.
 */
String grade_total(int marks)
{
marks=marks*100/100;
   String grade=null;
    if(marks<=100 &&marks>90)    
    grade="A1";
    if(marks<=90 &&marks>80)    
    grade="A2";
    if(marks<=80 &&marks>70)    
    grade="B1";
    if(marks<=70 &&marks>60)    
    grade="B2";
    if(marks<=60 &&marks>50)    
    grade="C1";
        if(marks<=50 &&marks>40)    
    grade="C2";
    if(marks<=40 &&marks>32)    
    grade="D";
    if(marks<=32 &&marks>20)    
    grade="E1";
    if(marks<=20 &&marks>0)    
    grade="E2";
    if(marks<=0)
    grade="----";
    return grade;
}
/**
 * Maps a total out of 100 to whole grade points from 10 down to 4 for D. Every total of 32 or
 * below gives 0: the E1 and E2 bands set it explicitly, and zero, negative or above-100 totals
 * keep the initial 0. For example, 85 gives 9 and 33 gives 4.
 */
float gradePoint(float marks) 
{
    int grade_point=0;
    if(marks<=100 &&marks>90)    
    grade_point=10;
    if(marks<=90 &&marks>80)    
    grade_point=9;
    if(marks<=80 &&marks>70)    
    grade_point=8;
    if(marks<=70 &&marks>60)   
    grade_point=7;
    if(marks<=60 &&marks>50)   
    grade_point=6;
        if(marks<=50 &&marks>40)
   grade_point=5;
    if(marks<=40 &&marks>32)    
    grade_point=4;
    if(marks<=32 &&marks>20)   
    grade_point=0;
    if(marks<=20 &&marks>0)    
    grade_point=0;
    
    return grade_point;
}
/**
 * Any subject with a total of 32 or below (E1, E2 or "----") makes the result "Not Qualified".
 * This depends on total_marks and count being loaded first, and it reuses the field i as its loop
 * counter.
 */
String qualify()
{
    String qlf="Qualified / Eligible for Improvement of Performance(EIOP)";
    // The loop stops at the first failing subject. With no subjects it never runs and the
    // qualified text is returned.
    for(i=0;i<count;i++)
    {
        if(total_marks[i]<=32)
            {
                qlf="Not Qualified";
                break;
            }
    }
    return qlf;
}

}
