/*
 * Renders one student's identity card into an in-memory image in a fixed order. The background,
 * banner, photo and signature are drawn first, then red captions, and then the student's values
 * from the database in black beside them. The image is written to disk only after everything has
 * drawn without error. Every failure is shown in a dialog and rethrown, so the caller and the user
 * both learn that no card file was written.
 */
package schoolmanagement;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Draws a student's identity card from the student row and image files, and writes it as a PNG
 * under resources/IdentityCard/.
 */
public class PrintIdCard extends jdbc{
    String print;
    PrintIdCard(int std_id)throws ClassNotFoundException, SQLException, IOException{
        
    
        
        try { 
            
            // The card art is framed from x 0 to 350 and y 10 to 240. ARGB pixels start
            // transparent, so the strip to its right and the bands above and below it stay clear
            // in the PNG.
            int width = 360;
            int height = 250;
            
            Image background= new ImageIcon("resources/images/idcardback.jpg").getImage();
            Image banner= new ImageIcon("resources/images/banner1.jpg").getImage();
            Image sign= new ImageIcon("resources/images/sign.jpg").getImage();
            // The photo file is named by the student id, for example resources/images/42.jpg for
            // id 42.
            Image std_image= new ImageIcon("resources/images/"+std_id+".jpg").getImage();
            BufferedImage bi = new BufferedImage(width, height,
                    BufferedImage.TYPE_INT_ARGB);
                
            Graphics2D ig2 = bi.createGraphics();
            ig2.drawImage(background,0,10,350,250,null);           
            ig2.drawImage(banner,0,10,350,90,null);
            // The photo fills the 100x110 box at 10,120, which the second drawRect outlines at the
            // end.
            ig2.drawImage(std_image,10,120,100,110,null);
            ig2.drawImage(sign,280,215,70,20,null);
            
            Font font1 = new Font("TimesRoman", Font.BOLD, 11); 
            ig2.setFont(font1); 
            ig2.setPaint(Color.GREEN);
            
            Font font2 = new Font("TimesRoman", Font.BOLD, 11); 
            ig2.setFont(font2); 
            ig2.setPaint(Color.RED); 
            ig2.drawString("STD ID:",120,130); 
            ig2.drawString("ADM. NO:", 220, 130);
            ig2.drawString("CLASS:",120, 150);
            ig2.drawString("DOB:", 220,150);
            ig2.drawString("S/D/O:", 120,170);
            ig2.drawString("ADDR:", 120,210);
            ig2.drawString("TEL NO: ", 120,230);
            
            Font font3 = new Font("TimesRoman", Font.PLAIN, 11); 
            ig2.setFont(font3); 
            ig2.setPaint(Color.black);
            
            // Every value below is upper-cased, so a null column throws NullPointerException. That
            // lands in the catch below, and no file is written.
            rs=stmt.executeQuery("select * from student where std_id="+std_id+"");rs.next();
            ig2.drawString(Integer.toString(std_id),175,130);
            ig2.drawString(rs.getString("admitno"),290, 130);
            
            ig2.setPaint(Color.red);
            ig2.setFont(font2);
            // The name is drawn in red at y 115, just under the banner's bottom edge at y 100 and
            // above the photo box.
            ig2.drawString(rs.getString("std_name").toUpperCase(),50,115);
            ig2.setPaint(Color.BLACK);
            ig2.setFont(font3);
            ig2.drawString(rs.getString("class_name").toUpperCase(),175, 150);
            ig2.drawString(rs.getString("dob").toUpperCase(), 260,150);
            ig2.drawString(rs.getString("addr").toUpperCase(), 170,210);
            ig2.drawString(rs.getString("mob_no").toUpperCase(), 180,230);
            ig2.drawString(rs.getString("parent_name").toUpperCase(), 170,170);
            // The parent and mother names take two lines, at y 170 and 190, which leaves the
            // address at y 210.
            ig2.drawString("& "+rs.getString("mother_name").toUpperCase(), 170,190);
            
            Font font5 = new Font("TimesRoman", Font.PLAIN, 10); 
            ig2.setFont(font5); 
            
            ig2.setPaint(Color.BLACK);
            ig2.drawString("PRINCIPAL", 290, 237);
            
            ig2.drawRect(0, 10, 350,230);;
            ig2.drawRect(10, 120, 100, 110);
            ImageIO.write(bi, "PNG", new File("resources/IdentityCard/"+std_id+"_idcard.PNG"));
            // Shown only once the card is written.
            JOptionPane.showMessageDialog(null, "Identity Card with Student Id"+std_id+" is Printed in Resource/IdentityCard Folder ");
            
            
        } catch (Exception e) { 
            e.printStackTrace();
            // The user is told, and the caller gets the failure.
            JOptionPane.showMessageDialog(null, "Identity Card could not be printed: " + e.getMessage());
            // Whatever the cause, including SQLException or a runtime exception, the caller
            // receives it wrapped as an IOException.
            throw new IOException(e);
        }
            
        }  
    
    
}
