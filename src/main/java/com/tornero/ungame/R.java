package com.tornero.ungame;

public final class R {
    public static final class array {
        public static final int card_sets=0x7f050002;
        public static final int card_sets_values=0x7f050003;
        public static final int number_of_players=0x7f050000;
        public static final int number_of_players_values=0x7f050001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int amitakartokhatter=0x7f020000;
        public static final int camera=0x7f020001;
        public static final int customborders=0x7f020002;
        public static final int divider=0x7f020003;
        public static final int dobasgomb=0x7f020004;
        public static final int eyelook=0x7f020005;
        public static final int historyhatter=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int jatekmezo=0x7f020008;
        public static final int jatekosmezo1=0x7f020009;
        public static final int jmleddraw=0x7f02000a;
        public static final int jmleddrawkiemelt=0x7f02000b;
        public static final int kkep2=0x7f02000c;
        public static final int kvalasztohatter=0x7f02000d;
        public static final int ledpaneldrawable=0x7f02000e;
        public static final int okicon=0x7f02000f;
        public static final int us_barna=0x7f020010;
        public static final int us_feher=0x7f020011;
        public static final int us_fekete=0x7f020012;
        public static final int us_ibolya=0x7f020013;
        public static final int us_kek=0x7f020014;
        public static final int us_levendula=0x7f020015;
        public static final int us_narancs=0x7f020016;
        public static final int us_piros=0x7f020017;
        public static final int us_sarga=0x7f020018;
        public static final int us_zold=0x7f020019;
        public static final int user_chat_01=0x7f02001a;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f09000c;
        public static final int beallitasokEditText1=0x7f090009;
        public static final int beallitasokEditText2=0x7f09000a;
        public static final int beallitasokOK=0x7f09000b;
        public static final int beallitasokSeekBar2=0x7f090002;
        public static final int beallitasokseekbar1=0x7f090000;
        public static final int beallitasokseekbar3=0x7f090003;
        public static final int beallitasokusercounter=0x7f090001;
        public static final int col_a=0x7f090010;
        public static final int col_b=0x7f090011;
        public static final int fomenu_jatekbeallitasgomb=0x7f090033;
        public static final int fomenu_jatekosbeallitasgomb=0x7f090034;
        public static final int fomenu_ujjatekvagyfolytatasgomb=0x7f090035;
        public static final int fomenu_vegegomb=0x7f090036;
        public static final int historytext1=0x7f09000d;
        public static final int historytext2=0x7f09000e;
        public static final int historytext3=0x7f09000f;
        public static final int jatekosnevekButton1=0x7f090016;
        public static final int jatekterkicsfejlec=0x7f090018;
        public static final int jatekterkicsiImageView1=0x7f090019;
        public static final int jatekterkicsiLinearLayout1=0x7f090017;
        public static final int jatekterkicsiListView1=0x7f09002c;
        public static final int jatekterkicsiTextView1=0x7f09001e;
        public static final int jatekterkicsiTextView2=0x7f09001f;
        public static final int jatekterkicsiTextView3=0x7f090020;
        public static final int jatekterkicsiTextView4=0x7f090021;
        public static final int jatekterkicsiTextView5=0x7f090022;
        public static final int jatekterkicsiTextView6=0x7f090023;
        public static final int jatekterkicsiTextView7=0x7f090024;
        public static final int jatekterkicsiTextView8=0x7f09002e;
        public static final int jatekterkicsidobasgomb=0x7f09001d;
        public static final int jatekterkicsihatekeret=0x7f09002d;
        public static final int jatekterkicsihistorykeret=0x7f09002b;
        public static final int jatekterkicsijatekosmezo=0x7f09001b;
        public static final int jatekterkicsijatekosnev=0x7f09001a;
        public static final int jatekterkicsikartyaelfogad=0x7f090030;
        public static final int jatekterkicsikartyaelutasit=0x7f090031;
        public static final int jatekterkicsikartyakeret=0x7f090025;
        public static final int jatekterkicsikartyalap=0x7f090032;
        public static final int jatekterkicsikartyalapkeret=0x7f09002f;
        public static final int jatekterkicsikerdezzvalaszoljkeret=0x7f09002a;
        public static final int jatekterkicsipalyadisplaykeret=0x7f09001c;
        public static final int jkep=0x7f090015;
        public static final int jlegord2=0x7f090012;
        public static final int jnev_textfield=0x7f090013;
        public static final int kartyavalaszto1=0x7f090005;
        public static final int kartyavalaszto2=0x7f090006;
        public static final int kartyavalaszto3=0x7f090007;
        public static final int kk1=0x7f090027;
        public static final int kk2=0x7f090028;
        public static final int kk3=0x7f090029;
        public static final int kk4=0x7f090026;
        public static final int legordpalyak=0x7f090008;
        public static final int legorduserset=0x7f090004;
        public static final int menuEditSettings=0x7f09003d;
        public static final int menuExit=0x7f09003e;
        public static final int menuGameSettings=0x7f09003c;
        public static final int menuLeftShow=0x7f09003a;
        public static final int menuSmallScreen=0x7f09003b;
        public static final int nevok=0x7f090014;
        public static final int zoomolasButton1=0x7f090039;
        public static final int zoomolasSeekBar1=0x7f090037;
        public static final int zoomolasSeekBar2=0x7f090038;
    }
    public static final class layout {
        public static final int beallitasok=0x7f030000;
        public static final int historylista=0x7f030001;
        public static final int jatekoslista=0x7f030002;
        public static final int jatekosnevek=0x7f030003;
        public static final int jatekterkicsi=0x7f030004;
        public static final int main=0x7f030005;
        public static final int zoomolas=0x7f030006;
    }
    public static final class menu {
        public static final int menu1=0x7f080000;
    }
    public static final class string {
        public static final int NumberOfPlayers=0x7f070039;
        public static final int PlayerSets=0x7f07003a;
        public static final int Players=0x7f070038;
        public static final int app_name=0x7f070000;
        public static final int felirat1=0x7f070001;
        public static final int felirat10=0x7f070009;
        public static final int felirat11=0x7f07000a;
        public static final int felirat12=0x7f07000b;
        public static final int felirat13=0x7f07000c;
        public static final int felirat15=0x7f07000d;
        public static final int felirat16=0x7f07000e;
        public static final int felirat17=0x7f07000f;
        public static final int felirat18=0x7f070010;
        public static final int felirat19=0x7f070011;
        public static final int felirat20=0x7f070012;
        public static final int felirat21=0x7f070013;
        public static final int felirat23=0x7f070014;
        public static final int felirat24=0x7f070015;
        public static final int felirat25=0x7f070016;
        public static final int felirat26=0x7f070017;
        public static final int felirat27=0x7f070018;
        public static final int felirat28=0x7f070019;
        public static final int felirat29=0x7f07001a;
        public static final int felirat3=0x7f070002;
        public static final int felirat30=0x7f07001b;
        public static final int felirat31=0x7f07001c;
        public static final int felirat32=0x7f07001d;
        public static final int felirat33=0x7f07001e;
        public static final int felirat34=0x7f07001f;
        public static final int felirat35=0x7f070020;
        public static final int felirat36=0x7f070021;
        public static final int felirat37=0x7f070022;
        public static final int felirat38=0x7f070023;
        public static final int felirat39=0x7f070024;
        public static final int felirat4=0x7f070003;
        public static final int felirat40=0x7f070025;
        public static final int felirat41=0x7f070026;
        public static final int felirat42=0x7f070027;
        public static final int felirat43=0x7f070028;
        public static final int felirat44=0x7f070029;
        public static final int felirat45=0x7f07002a;
        public static final int felirat5=0x7f070004;
        public static final int felirat6=0x7f070005;
        public static final int felirat7=0x7f070006;
        public static final int felirat8=0x7f070007;
        public static final int felirat9=0x7f070008;
        public static final int menu1=0x7f07003b;
        public static final int menu2=0x7f07003c;
        public static final int menu3=0x7f07003d;
        public static final int menu4=0x7f07003e;
        public static final int menu5=0x7f07003f;
        public static final int menu6=0x7f070040;
        public static final int menu7=0x7f070041;
        public static final int menuCardSets1=0x7f070033;
        public static final int menuCardSets2=0x7f070034;
        public static final int menuCardSets3=0x7f070035;
        public static final int menuCardsSet=0x7f070032;
        public static final int menuEditSettings=0x7f070036;
        public static final int menuExit=0x7f07002f;
        public static final int menuGameSettings=0x7f070030;
        public static final int menuLeftShow=0x7f07002d;
        public static final int menuPlayerSet=0x7f070031;
        public static final int menuSave=0x7f070037;
        public static final int menuSmallScreen=0x7f07002e;
        public static final int title_SetPreference=0x7f07002c;
        public static final int uzenet1=0x7f07002b;
    }
    public static final class style {
        public static final int amitakartokgombstilus=0x7f060007;
        public static final int dobasgomb=0x7f060000;
        public static final int historymezo=0x7f060003;
        public static final int jatekosnev=0x7f060009;
        public static final int jatekosnevmezo=0x7f060008;
        public static final int jatekterkeretstilus=0x7f060006;
        public static final int jmled=0x7f06000a;
        public static final int kartyafeliratstilus1=0x7f060002;
        public static final int kartyavalasztostilus=0x7f060005;
        public static final int kiskartyastilus1=0x7f060004;
        public static final int ledkeret=0x7f060001;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
