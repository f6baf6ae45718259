/*
 * Gives Jackson the ArrayList<Article> element type for reading stored JSON lists.
 */
package app.article;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;

public class ArticleListTypeReference extends TypeReference<ArrayList<Article>> {
}
