package cece.shar.xingzuo.data;

import cece.shar.xingzuo.App;
import cece.shar.xingzuo.entity.DataModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The articles shipped with the app in assets/articles.txt, one "title<TAB>text" per line.
 */
public class DataSource {

    /**
     * Reads the file on every call, in file order.
     */
    public static List<DataModel> getArticles() {
        List<DataModel> articles = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getContext().getAssets().open("articles.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\t", 2);
                articles.add(new DataModel(parts[0], parts[1]));
            }
        } catch (IOException e) {
            throw new IllegalStateException("articles.txt is missing", e);
        }
        return articles;
    }
}
