/*
 * Holds a fixed table of twelve UI languages, each with an id, display name and two-letter code,
 * in a static list that initLanguages builds. The static helpers project that list into parallel
 * arrays, so index i of languageId, languageNames and languageCode describes the same language.
 * initLanguages must run before any static accessor, because until then the list is null.
 */
package com.belnoro.ui.data;

import java.util.ArrayList;

public class Language {
    private int id;
    private String language;
    private String code;

    /**
     * Shared by all callers; getLanguageArrayList hands out this live list, so changes made
     * through it also show up in the array helpers.
     */
    private static ArrayList<Language> languageArrayList;

    public Language(int id,String language,String code) {
        this.id = id;
        this.language = language;
        this.code = code;
    }
    /**
     * Builds a new list on each call, so repeated calls replace entries rather than duplicate
     * them; ids 0 to 11 match each entry's list index.
     */
    public static void initLanguages(){
        languageArrayList = new ArrayList<>();
        Language languageEnglish  = new Language(0,"English","en");
        languageArrayList.add(languageEnglish);
        Language languageFrench  = new Language(1,"Français","fr");
        languageArrayList.add(languageFrench);
        Language languageGerman  = new Language(2,"Deutsch","de");
        languageArrayList.add(languageGerman);
        Language languageItalian  = new Language(3,"Italiano","it");
        languageArrayList.add(languageItalian);
        Language languageSpanish  = new Language(4,"Español","es");
        languageArrayList.add(languageSpanish);
        Language languagePolish  = new Language(5,"Polski","pl");
        languageArrayList.add(languagePolish);
        Language languagePortuguese  = new Language(6,"Português","pt");
        languageArrayList.add(languagePortuguese);
        Language languageRussian  = new Language(7,"Русский","ru");
        languageArrayList.add(languageRussian);
        Language languageTurkish  = new Language(8,"Turkish","tr");
        languageArrayList.add(languageTurkish);
        Language languageKorean  = new Language(9,"Korean","ko");
        languageArrayList.add(languageKorean);
        Language languageVietnamese  = new Language(10,"Vietnamese","vi");
        languageArrayList.add(languageVietnamese);
        Language languageThai  = new Language(11,"Thai","th");
        languageArrayList.add(languageThai);
    }
    public static ArrayList<Language> getLanguageArrayList() {
        return languageArrayList;
    }

    public static int[] languageId(){
        // Reads the list at call time, so an id changed through setId appears here; with the
        // default table the result is 0 through 11.
        int[] idLanguage = new int[languageArrayList.size()];
        for (int i = 0; i <languageArrayList.size(); i++) {
            idLanguage[i] = languageArrayList.get(i).getId();
        }
        return  idLanguage;
    }

    public static String[] languageNames(){
        String[] nameLanguage = new String[languageArrayList.size()];
        for (int i = 0; i <languageArrayList.size(); i++) {
            nameLanguage[i] = languageArrayList.get(i).getLanguage();
        }
        return  nameLanguage;
    }

    /**
     * Codes come back in list order, so index 1 gives "fr" just as languageNames gives "Français"
     * at index 1.
     */
    public static String[] languageCode(){
        String[] nameLanguage = new String[languageArrayList.size()];
        for (int i = 0; i <languageArrayList.size(); i++) {
            nameLanguage[i] = languageArrayList.get(i).getCode();
        }
        return  nameLanguage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
