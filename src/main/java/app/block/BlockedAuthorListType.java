package app.block;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;

/**
 * JSON 리스트의 제네릭 타입을 읽기 위한 정보를 제공하는 클래스
 */
public class BlockedAuthorListType extends TypeReference<ArrayList<BlockedAuthor>> {
    /**
     * The store argument is unused; the subclass only captures the list type.
     */
    public BlockedAuthorListType(BlockedAuthorStore store) {
    }
}
