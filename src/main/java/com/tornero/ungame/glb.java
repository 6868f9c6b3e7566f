/*
 * Shared static game state and the loaders that fill it from XML files under a folder on external
 * storage. beallitasokatBeolvas reads card size, board scale, player count and the chosen file
 * names into these fields, and beallitasokatMent writes the same fields back. Decks come from
 * kartyaKeszletListaInit followed by kartyakatBeolvas; players come from jatekosokatBeolvas or
 * userListaInit, and board fields from palyamezoketBeolvas. Turn helpers move players along the
 * field list, record draws in uhist and keep aktjatekos on the player last changed. The XML
 * readers catch every exception, so a bad file may leave lists partly filled.
 */
package com.tornero.ungame;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class glb extends Activity{
public static Context game_context;
public static SharedPreferences mySharedPreferences;
public static int scalex=100;
public static int scaley=100;
public static boolean keveres=true;
public static boolean ujjatek=true;
public static String alapkonyvtar= Environment.getExternalStorageDirectory()+"/com.tornero.ungame";
public static String fieldfolder=alapkonyvtar+"/fields";
public static String playerfolder=alapkonyvtar+"/players";
public static String picturefolder=alapkonyvtar+"/pictures";
public static String cardfolder=alapkonyvtar+"/cards";
public static String settingsfile="settings.xml";
/**
 * Spinner sources on the settings screen; kivalaszt matches them against kivpaklik entries with
 * .xml removed.
 */
public static List<String> paklik1=new ArrayList<String>();
public static List<String> paklik2=new ArrayList<String>();
public static List<String> paklik3=new ArrayList<String>();
public static List<String> paklik4=new ArrayList<String>();
public static List<String> palyak=new ArrayList<String>();
/**
 * Chosen file names by slot; beallitasokatBeolvas pads it to five entries before anything sets an
 * index.
 */
public static List<String> kivpaklik=new ArrayList<String>();
public static List<ungamehistory> uhist=new ArrayList<ungamehistory>();
/**
 * Player count; userListaInit creates this many players, and the settings seek bar keeps it
 * between 2 and 20.
 */
public static Integer jsz=2;
public static ArrayList<jatekos> jlista = new ArrayList<jatekos>(); 
public static ArrayList<kartyakeszlet> kartyakeszlet=new ArrayList<kartyakeszlet>();	
public static ArrayList<jatekmezo> jatekmezolista=new ArrayList<jatekmezo>();
public static jatekos aktjatekos=null;
/**
 * Index into jlista of the current player, read by huzottLapTmp.
 */
public static int aktjatekosszam=0;
public static String fkxml=".xml";
public static String fkjpg=".jpg";
public static String fkpng=".png";
public static int cardwidth=120;
public static int cardheight=300;



//--metodusok kezdete--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
public static void aktJatekostBeallit(int szam){//Beallitja az aktjatekos valtozot a listabeli sorszam alapjan
	aktjatekos=jlista.get(szam);
}

public static void ungamekartyainit(){//Huzott lapok listajanak initje
	uhist.clear();	
}

public static void kartyaKeszletListaInit(){//kartya keszlet letrehozasa
	// Three decks are created, so kartyakatBeolvas accepts tombszam 0 to 2 only after this has
	// run; a second call appends three more.
	for (int i=0;i<3;i++){
		kartyakeszlet k=new kartyakeszlet();		
		k.konyvtar=cardfolder;
		kartyakeszlet.add(k);		
	}
}

/**
 * list() returns null for a missing directory, and this line then throws. Only the ".xml" ending is
 * removed.
 */
public static List xmlFileListaBeolvas(File konyvtar){//Kilistazza a parameterkent megadott konyvtarbol az xml fajlneveket kiterjesztes nelkul, es visszadja egy listaban
	List f=new ArrayList(Arrays.asList(konyvtar.list()));  	
  	List lista=new ArrayList();  	
  	for (int i=0;i<=f.size()-1;i++){
  		if (f.get(i).toString().endsWith(".xml")){
  			String bejegyzes=f.get(i).toString().replaceAll("\\.xml$","");
  			lista.add(bejegyzes);
  			}
  		}
  	return lista;  
}


public static void kartyakatBeolvas(String teljesfilenev,int tombszam){//Beolvassa a kartyalapokat
	// Any exception, a missing file included, skips close and ends reading quietly, keeping the
	// cards already added.
	try{
		XmlPullParserFactory ppf;
		ppf=XmlPullParserFactory.newInstance();
		ppf.setNamespaceAware(true);
		XmlPullParser xpp=ppf.newPullParser();
		FileInputStream fis=new FileInputStream(teljesfilenev);
		xpp.setInput(new InputStreamReader(fis,"UTF-8"));
	
		int ktipus=xpp.getEventType();
		int ksz=0;
		while (ktipus!=XmlPullParser.END_DOCUMENT){
			if (ktipus==XmlPullParser.START_TAG){//Kártyák beolvasása
				// next() moves from the start tag onto its text and nextTag() onto the end tag, so
				// the outer next() continues after the card; numbering starts at 1, and cards are
				// appended without clearing, so reading a file twice doubles the deck.
				if (xpp.getName().equals("kartya")){	                    	
					xpp.next();                   	
					kartya k=new kartya();
					ksz++;
					k.sorszam=ksz;
					k.szoveg=xpp.getText();
					kartyakeszlet.get(tombszam).kartyalapok.add(k);
					xpp.nextTag();   
				}
				
				// Attributes are taken by position: the first goes to hatlapkepfilesmall, the
				// second to elolapkepfilebig.
				if(xpp.getName().equals("beallitasok")){ //Beallitasok beolvasasa
					kartyakeszlet.get(tombszam).hatlapkepfilesmall=xpp.getAttributeValue(0);
					kartyakeszlet.get(tombszam).elolapkepfilebig=xpp.getAttributeValue(1);
				}
		     }
			ktipus=xpp.next();
		}
		fis.close();
	}
	catch (Exception e){}
}


public static boolean jatekosokatBeolvas(String filenev){//Beolvassa a jatekosokat es a hozzajuk tartozo ertekeket
	boolean f=true;
	// The list is emptied first, so after a failed read it holds only the players parsed before
	// the error, and false is returned.
	jlista.clear();
	try{
		XmlPullParserFactory ppf;
		ppf=XmlPullParserFactory.newInstance();
		ppf.setNamespaceAware(true);
		XmlPullParser xpp=ppf.newPullParser();
		FileInputStream fis=new FileInputStream(filenev);
		xpp.setInput(new InputStreamReader(fis,"UTF-8"));
		int et=xpp.getEventType();
		while (et!=XmlPullParser.END_DOCUMENT){
			if (et==XmlPullParser.START_TAG){
				if (xpp.getName().equals("player")){
					jatekos j=new jatekos("");
					// Picture file, width and height are read by attribute position, colour and
					// pen by name; a non-numeric size throws and ends the whole read.
					j.kepfilefullpath=picturefolder+"/"+xpp.getAttributeValue(0);
					j.picturewidth=Integer.parseInt(xpp.getAttributeValue(1));
					j.pictureheight=Integer.parseInt(xpp.getAttributeValue(2));
					j.jcolor=xpp.getAttributeValue("","color");
					j.pcolor=xpp.getAttributeValue("","pen");
					xpp.next();
					j.nev=xpp.getText();
					jlista.add(j);
					xpp.nextTag();
				}
				
			}
			et=xpp.next();
		}
		fis.close();
	}
	catch (Exception e){f=false;}
	return f;
}

public static void palyamezoketBeolvas(String filenev){//Beolvassa a mezoket es a hozzajuk tartozo ertekeket
	jatekmezolista.clear();
	try{
		XmlPullParserFactory ppf;
		ppf=XmlPullParserFactory.newInstance();
		ppf.setNamespaceAware(true);
		XmlPullParser xpp=ppf.newPullParser();
		FileInputStream fis=new FileInputStream(filenev);
		xpp.setInput(new InputStreamReader(fis,"UTF-8"));
		int et=xpp.getEventType();
		int pmsz=0;
		while (et!=XmlPullParser.END_DOCUMENT){
			if (et==XmlPullParser.START_TAG){
				if (xpp.getName().equals("palyamezo")){
					// Fields are numbered from 0 in document order, so szam equals the field's
					// index in jatekmezolista.
					xpp.next();
					jatekmezo m=new jatekmezo();
					m.felirat=xpp.getText();
					m.szam=pmsz;
					jatekmezolista.add(m);
					xpp.nextTag();
					pmsz++;
				}
				
			}
			et=xpp.next();
		}
		fis.close();
	}
	catch (Exception e){}
}


public static void kartyaKeveres(int szam,int kartyatombindex){  //Kartyalap keverése véletlenszam alapjan, parameterben megadjuk a csereparok számat, masodik parameter=keverendo tomb indexe
	Random vsz=new Random();
	kartya k1;
	kartya k2;
	int index1;
	int index2;	
	// klsz is the last index, so nextInt(klsz+1) covers every card; an empty deck makes nextInt(0)
	// throw.
	int klsz=kartyakeszlet.get(kartyatombindex).kartyalapok.size()-1;	    	           
	kartya sv;
	for (int i=0;i<szam;i++){
		// Each of the szam rounds swaps one random pair; equal indices leave the deck unchanged.
		index1=vsz.nextInt(klsz+1);
		index2=vsz.nextInt(klsz+1);
		k1=kartyakeszlet.get(kartyatombindex).kartyalapok.get(index1);
    	k2=kartyakeszlet.get(kartyatombindex).kartyalapok.get(index2);
    	sv=k1;
    	k1=k2;
    	k2=sv;	    	
    	kartyakeszlet.get(kartyatombindex).kartyalapok.set(index1,k1);
    	kartyakeszlet.get(kartyatombindex).kartyalapok.set(index2,k2);	    	 	  	
    	}
}

public static void randomJatekosokElhelyezese(int jatekosokszama){
	ArrayList<Integer> sorsoltszamok=new ArrayList<Integer>();
	for ( int i=0;i<jatekosokszama;i++){
		int szam;
		// Redraws while the field is taken, but only until every field has been drawn once, so
		// with more players than fields the later players share fields; jlista must hold
		// jatekosokszama players and the field list must not be empty.
		do{
			Random r=new Random();
			szam=r.nextInt(jatekmezolista.size());
		}while (sorsoltszamok.contains(szam) && sorsoltszamok.size()<jatekmezolista.size());		
		sorsoltszamok.add(szam);
		jlista.get(i).mezo=szam;
	}
}
	
public static int randomDobas(){
	Integer vszam;
    Random vsz=new Random();
	// nextInt(6) gives 0 to 5, so the roll is 1 to 6.
	vszam=vsz.nextInt(6)+1;
	return vszam;
}

public static void jatekosLep(int jindex,int dobottertek){//Atadjuk a jatekos listabeli sorszamat, es a dobott szamot, es lepteti az aktualis jatekost
	int hova = 0;
	// Moving past the last field wraps around: with 10 fields, a player on field 8 rolling 4
	// reaches 12, which is over 9, and lands on 12 - 10 = 2.
	if ((aktjatekos.mezo + dobottertek) > jatekmezolista.size()-1){
		hova = (aktjatekos.mezo + dobottertek) - jatekmezolista.size();				
	}  else
	{
		hova = aktjatekos.mezo + dobottertek;		
	}	
    jlista.get(jindex).mezo=hova;
    jlista.get(jindex).utolsodobas=dobottertek;	
	// aktjatekos ends as the moved player, whose field the next move starts from.
	aktjatekos=jlista.get(jindex);	
	}

public static void jatekFazistFelir(int jindex,String jatekosfazis){//Beallitja a globalis valtozoben a parameterrel Kodkent atadott jatekosfazist
	jlista.get(jindex).jatekfazis=jatekosfazis;
	aktjatekos=jlista.get(jindex);
}

public static void huzottLapTmp(int kcsomagindex,int kartyaindex){
	// The player comes from aktjatekosszam, not from a parameter; the deck and card index and the
	// card text are stored on that player.
	aktjatekos=jlista.get(aktjatekosszam);
	aktjatekos.kartyacs=kcsomagindex;
	aktjatekos.kartyai=kartyaindex;
	aktjatekos.kartyaszoveg=kartyakeszlet.get(kcsomagindex).kartyalapok.get(kartyaindex).szoveg;
}

public static void huzottKartyatFelir(int jindex,int pakliindex,int kartyaindex,String color){
//parameterben megadjuk a jatekos indexet, a pakli indexét, a kartyalap listan beluli indexet es a szint
	uhist.add(new ungamehistory(jindex,pakliindex,kartyaindex,color));	
}
	
public static void kartyaKepBetolt(String file,TextView elem){ //Betolti es atmeretezi a kepet, majd beallitja az elem hattereként
	//file=a kep teljes pathja
	//elem=cel elem amihez feltoltja a hatterkepet	
	Bitmap b=BitmapFactory.decodeFile(file);			
	// The image is stretched to cardwidth by cardheight whatever its own aspect ratio; decodeFile
	// gives null for a file it cannot read, and this call then throws.
	Bitmap atmeretezett=Bitmap.createScaledBitmap(b,cardwidth,cardheight,true);								
	BitmapDrawable d=new BitmapDrawable(atmeretezett);	
	elem.setBackground(d);				
}

public static void userListaInit(){
	jlista.clear();
	// Builds jsz players with empty names, replacing any earlier list.
	for ( int i=0;i<jsz;i++){
		jatekos j=new jatekos("");		
		jlista.add(i,j);
	}
}

public static void assetDirCopy(String inputDir,String outDir,Context kornyezet){
//InputDir az asset konyvtar, outDir a cel konyvtar
	AssetManager am=kornyezet.getAssets();
	try{
		// Each entry of the asset folder is copied flat into outDir, which must already exist; an
		// IOException stops the loop at that file, so later files are not copied.
		String[] files=am.list(inputDir);
		for (int i=0;i<files.length;i++){
			InputStream in=am.open(inputDir+"/"+files[i]);
			FileOutputStream out=new FileOutputStream(new File(outDir+"/"+files[i]));
			copyStream(in,out);
			in.close();
			out.flush();
			out.close();	
		}
	}catch (IOException e1) {
		e1.printStackTrace();
	} 
	
}
	 


public static void assetFilekMasolas(String fajlnev,String hova,Context hivokornyezet){	
	try{
		AssetManager am=hivokornyezet.getAssets();
		InputStream in=am.open(fajlnev);
		// The same name serves as asset path and target name, so a name with a subfolder needs
		// that subfolder under hova; failures are only shown as a toast.
		FileOutputStream out=new FileOutputStream(new File(hova+"/"+fajlnev));
		copyStream(in,out);
		in.close();
		out.flush();
		out.close();
	}catch (Exception e){
    	Toast.makeText(hivokornyezet,e.toString(),Toast.LENGTH_LONG).show();            				
     	}                
	
}		 

public static void copyStream(InputStream in,OutputStream out) throws IOException{
	// Copies in 1024-byte chunks until read returns -1; neither stream is closed here, the callers
	// close them.
	byte[] buffer=new byte[1024];
	int mennyiseg;
	while ((mennyiseg=in.read(buffer))!=-1){
		out.write(buffer, 0,mennyiseg);
		}
}

/**
 * Pads kivpaklik to five slots: 0-2 card sets, 3 player file, 4 board. The game and players
 * attributes are read by name, since a DOM may write them in any order; cardsets and board are
 * read by position. Values already assigned stay when a later error returns false.
 */
public static boolean beallitasokatBeolvas(String filenev){//Beolvassa a beallitasokat
	boolean f=true;
	// Padding happens only on an empty list, so earlier entries are overwritten only by the tags
	// this file contains.
	if (kivpaklik.size()==0){
		kivpaklik.add("");kivpaklik.add("");kivpaklik.add("");kivpaklik.add("");kivpaklik.add("");
		}; 
	
	try{
		XmlPullParserFactory ppf;
		ppf=XmlPullParserFactory.newInstance();
		ppf.setNamespaceAware(true);
		XmlPullParser xpp=ppf.newPullParser();
		FileInputStream fis=new FileInputStream(filenev);
		xpp.setInput(new InputStreamReader(fis,"UTF-8"));
		int et=xpp.getEventType();
		while (et!=XmlPullParser.END_DOCUMENT){
			if (et==XmlPullParser.START_TAG){
				
				if (xpp.getName().equals("game")){
					// For an empty element, nextTag() lands on its own end tag, so the later name
					// checks do not match it again.
					cardwidth=Integer.parseInt(xpp.getAttributeValue("","cardwidth"));
					cardheight=Integer.parseInt(xpp.getAttributeValue("","cardheight"));
					xpp.nextTag();
				}
				
				if (xpp.getName().equals("cardsets")){
					kivpaklik.set(0,xpp.getAttributeValue(0));
					kivpaklik.set(1,xpp.getAttributeValue(1));
					kivpaklik.set(2,xpp.getAttributeValue(2));
					xpp.nextTag();
				}
											
				if (xpp.getName().equals("board")){
									// board attributes by position: file, then scalex, then
									// scaley.
									kivpaklik.set(4,xpp.getAttributeValue(0));
									scalex=Integer.parseInt(xpp.getAttributeValue(1));
									scaley=Integer.parseInt(xpp.getAttributeValue(2));
									xpp.nextTag();
										}
				
				if (xpp.getName().equals("players")){
					jsz=Integer.parseInt(xpp.getAttributeValue("","numberofplayers"));
					kivpaklik.set(3,xpp.getAttributeValue("","file"));
					xpp.nextTag();
					}			
				
			}
		
			et=xpp.next();
			}
			fis.close();
		}
		catch (Exception e){f=false;}
		return f;
		}


public static void beallitasokatMent(){
    try {
    	DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();
    	DocumentBuilder db=dbf.newDocumentBuilder();
    	Document doc=db.newDocument();
    	Element root=doc.createElement("root");
    	Element game=doc.createElement("game");
    	Element board=doc.createElement("board");
    	Element players=doc.createElement("players");
    	Element cardset=doc.createElement("cardsets");
    	
    	// Positional attributes are set in the order the reader takes them, and their names,
    	// board, scalex, scaley and file1 to file3, also sort in that order.
    	board.setAttribute("board",kivpaklik.get(4));
    	
    	doc.appendChild(root);
    	root.appendChild(game);
    	root.appendChild(cardset); 
    		
    	root.appendChild(board);
    	root.appendChild(players);
      

    	cardset.setAttribute("file1",kivpaklik.get(0));
    	cardset.setAttribute("file2",kivpaklik.get(1));
    	cardset.setAttribute("file3",kivpaklik.get(2));
    	players.setAttribute("numberofplayers",String.valueOf(jsz));
    	players.setAttribute("file",kivpaklik.get(3));
    	
    	game.setAttribute("cardwidth",String.valueOf(cardwidth));
    	game.setAttribute("cardheight", String.valueOf(cardheight));
    	board.setAttribute("scalex",String.valueOf(scalex));
    	board.setAttribute("scaley",String.valueOf(scaley));
    
      	DOMSource forras=new DOMSource(doc);
    	Transformer tr=TransformerFactory.newInstance().newTransformer();
    	StringWriter wr=new StringWriter();
    	StreamResult atiras=new StreamResult(wr);
    	
    	// The document is built in memory and reaches the file only after transform succeeds; the
    	// XML declaration is left out.
    	tr.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"yes");
    	tr.setOutputProperty(OutputKeys.METHOD,"xml");
    	tr.setOutputProperty(OutputKeys.ENCODING,"UTF-8");
    	
    	tr.transform(forras, atiras);
    	
    	// Overwrites the settings file in alapkonyvtar; any exception, for example a missing
    	// folder, is swallowed with nothing reported.
    	FileWriter fw=new FileWriter(alapkonyvtar+"/"+settingsfile);
    	fw.write(wr.toString());
    	fw.close();
    	} catch (Exception e){}			
		}
}
