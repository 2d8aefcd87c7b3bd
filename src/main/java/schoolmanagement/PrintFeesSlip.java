package schoolmanagement;

import com.itextpdf.text.DocumentException;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLException;

import javax.imageio.ImageIO;
import javax.print.PrintException;
import javax.swing.ImageIcon;

/**
 * Draws a fee slip and writes it as a PNG under resources/FeesSlip/.
 */
public class PrintFeesSlip extends jdbc{
    String query,month_name;
    int tution_fees,transport_fees,comp_fees,lab_fees;
    String class_name;
    
    PrintFeesSlip(int stdid,String std_name,String stdclass,Object month,int adm_fees,int tution,int computer,int lab,int games,int exam_fees,int anual_fees,int redevelopment_fees,int transport_fees,int consesion,int fine,int due,int library_fees,int idcard_fees) throws PrintException, PrinterException, FileNotFoundException, IOException, InterruptedException, ClassNotFoundException, SQLException, DocumentException { 
        // Library and ID card fees appear on the slip but are not part of this total. For example,
        // tuition 1000, transport 300, fine 50, concession 100 and all others 0 gives 1250. With
        // due 250, paid is 1000.
        int total_fees= (adm_fees+tution+computer+lab+games+exam_fees+anual_fees+redevelopment_fees+transport_fees+fine)-consesion;
        int paid=total_fees-due;
        try { 
            
            // The 310x235 canvas leaves a strip right of and below the 300x226 border drawn at the end.
            int width = 310;
            int height = 235;
            Image banner= new ImageIcon("resources/images/banner1.jpg").getImage();
            BufferedImage bi = new BufferedImage(width, height,
                    BufferedImage.TYPE_INT_ARGB);
                
            Graphics2D ig2 = bi.createGraphics();
           
            ig2.drawImage(banner,0,0,300,71,null);
            
            Font font1 = new Font("TimesRoman", Font.PLAIN, 15); 
            ig2.setFont(font1); 
            ig2.setPaint(Color.RED);
            
            Font font2 = new Font("TimesRoman", Font.PLAIN, 11); 
            ig2.setFont(font2); 
            ig2.setPaint(Color.BLACK); 
            // Text sits in two columns at x 10 and 145, in rows 15 pixels apart below the 71-pixel
            // banner.
            ig2.drawString("Std ID:"+stdid,10,85); 
            ig2.drawString("Name:"+std_name,145,85); 
            ig2.drawString("Month: "+month,10,100); 
            ig2.drawString("Class: "+stdclass, 145, 100); 
            ig2.drawString("Admission Fees: "+adm_fees, 10,115);
            ig2.drawString("Tuition Fees: "+tution, 145,115);
            ig2.drawString("Computer Fees: "+computer, 10,130);
            ig2.drawString("Lab Fees: "+lab, 145,130);
            ig2.drawString("Games Fees: "+games, 10,145);
            ig2.drawString("Transport Fees: "+transport_fees, 145,145);
            ig2.drawString("Exam Fees: "+exam_fees, 10,160);
            ig2.drawString("Anual Fees: "+anual_fees, 145,160);
            ig2.drawString("Library Fees: "+library_fees, 10,175);
            ig2.drawString("ID Card Charges: "+idcard_fees, 145,175);
            ig2.drawString("Fees Concession: "+consesion, 10,190);
            ig2.drawString("Fine: "+fine, 145,190);
            ig2.drawString("Total: "+total_fees, 10,205);
            ig2.drawString("Fees Paid: "+paid, 145,205);
            ig2.drawString("Fees Due: "+due, 145, 220);
            
            ig2.drawRect(0, 0,299, 225);
                
            // One file is written per student and month, with the month written by its toString. A
            // later slip for the same pair overwrites it. The path is
            // relative to the working directory.
            ImageIO.write(bi, "PNG", new File("resources/FeesSlip/"+stdid+"_"+month+"_feesSlip.PNG"));
            
        } catch (Exception e) { 
            // A failure is printed and passed on, so the caller knows no slip was written.
            e.printStackTrace();
            throw e;
        } 
        
    }
}
