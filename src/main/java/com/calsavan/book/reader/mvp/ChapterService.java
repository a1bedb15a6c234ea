/*
 * Caches novel chapters as text files in a per-book directory and decrypts downloaded chapter
 * content. saveChapter, getChapter(bookId, chapterId), hasChapterCache and deleteChapterCache all
 * build the same file path through getChapterPath, so a chapter written by one is found by the
 * others. deleteBookCache clears the whole book directory. The bean overload of getChapter
 * decrypts each chapter's content in place on a background thread.
 */
package com.calsavan.book.reader.mvp;

import android.text.TextUtils;

import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.bean.Chapter;
import com.calsavan.book.bean.ChapterDataBean;
import com.calsavan.book.util.AESUtil;
import com.calsavan.book.util.AppSchedulers;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.RSAUtil;
import com.calsavan.book.util.StringUtil;
import com.calsavan.reader.utils.FileUtil;

import java.io.File;
import java.util.List;

/**
 * 小说章节本地缓存与解密
 */
public class ChapterService {

    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static ChapterService service;

    public static ChapterService getInstance(){
        if(service == null){
            service = new ChapterService();
        }
        return service;
    }

    /**保存小说章节***/
    public void saveChapter(String content,String bookId,String chapterId){
        // Only null content is skipped, so an empty string is still written. An empty chapterId is
        // stored as 0.txt by getChapterPath.
        if(content == null || TextUtils.isEmpty(bookId)){
            return;
        }

        FileUtil.saveFile(getChapterPath(bookId,chapterId), content);
    }

    /**删除整本小说章节内容**/
    public void deleteBookCache(String bookId){
        FileUtil.deleteFileUnderDir(ReaderApplication.getInstance().getBasePath(bookId));
    }
    
    /**删除单章内容**/
    public void deleteChapterCache(String bookId,String chapterId){
        String chapterPath = getChapterPath(bookId, chapterId);
        File chapterFile = new File(chapterPath);
        FileUtil.deleteFile(chapterFile);
    }

    /**
     * Returns at once and does its work on a child thread through AppSchedulers. Callers get no
     * result or signal, because the chapters inside bookDetailsBean are changed in place. Reading
     * them right after this call may still show encrypted text.
     */
    public void getChapter(final ChapterDataBean bookDetailsBean, final String bookId){
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        if (bookDetailsBean==null) {
            return;
        }
        AppSchedulers.child(() -> {
            List<Chapter> ss = bookDetailsBean.getChapterList();
            for (int i =0; i< ss.size(); i++) {
                Chapter content =ss.get(i);
                // Chapters missing a key or content are left untouched.
                if (content==null||StringUtil.isEmpty(content.getKey())|| StringUtil.isEmpty(content.getContent())) {
                    continue;
                }
                //解密Key
                String key = RSAUtil.decryptChapter(content.getKey());
                //解密内容
                String decryptContent = AESUtil.decrypt(content.getContent(), key);
                decryptContent = decryptContent.trim();

                // The chapter keeps its encrypted content unless StringUtil.isNull reports the
                // trimmed plaintext as not null.
                if (!StringUtil.isNull(decryptContent)) {
                    content.setContent(decryptContent.trim());
                }
            }
        });
    }

    /**获取本章节小说,方法耗时保证在子线程中使用*/
    public Chapter getChapter(String bookId,String chapterId){
        if(TextUtils.isEmpty(bookId)){
            return null;
        }

        String pathTxt = getChapterPath(bookId, chapterId);
        if(StringUtil.isNull(pathTxt)){
            return  null;
        }
        // The file holds the JSON string that saveChapter was given, so it is parsed straight back
        // into a Chapter. An empty read result gives null.
        String chapterJson = FileUtil.readFromFile(pathTxt);
        //解析内容
        if(StringUtil.isNull(chapterJson)){
            return  null;
        } else {
            return JsonUtil.jsonToBean(chapterJson, Chapter.class);
        }
    }

    /**
     * True when the file at the path saveChapter writes exists. It does not check that the content
     * parses.
     */
    public boolean hasChapterCache(String bookId,String chapterId){
        return FileUtil.fileIsExists(getChapterPath(bookId,chapterId));
    }

    /**小说章节保存路径*/
    private String getChapterPath(String bookId,String chapterId){
        // Example: book b with chapterId "12" gives basePath(b)/12.txt. A null or empty chapterId
        // gives basePath(b)/0.txt, so all such chapters share one file.
        if(TextUtils.isEmpty(chapterId)){
            chapterId = "0";
        }
        String basePath =ReaderApplication.getInstance().getBasePath(bookId);

        return basePath + File.separatorChar + chapterId + ".txt";
    }

}
