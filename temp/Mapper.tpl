${title}
package ${mapperInterfacePackage};

import java.util.List;

import ${entityPackage}.${className};

/**
 * ${tablecomment} Mapper
 *
 * @author ${author}
 * @version ${version}
 */
public interface ${className}Mapper {

    int insert(${className} ${classObjectName});

    int update(${className} ${classObjectName});

    int delete(${className} ${classObjectName});

    ${className} selectByKey(${className} ${classObjectName});

    List<${className}> selectList(${className} ${classObjectName});
}
