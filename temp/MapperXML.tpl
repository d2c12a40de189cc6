<#macro param r>${r"#{"}${r.propertyName},jdbcType=${r.jdbcType}}</#macro>
<#if pkRecords?has_content><#assign keys = pkRecords><#else><#assign keys = records></#if>
<#assign keyNames = []><#list pkRecords as k><#assign keyNames = keyNames + [k.fieldName]></#list>
<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE mapper PUBLIC "-//mybatis.org//DTD Mapper 3.0//EN" "http://mybatis.org/dtd/mybatis-3-mapper.dtd">
<!-- ${tablecomment} -->
<mapper namespace="${mapperInterfacePackage}.${className}Mapper">

    <resultMap id="BaseResultMap" type="${entityPackage}.${className}">
<#list records as r>
        <<#if keyNames?seq_contains(r.fieldName)>id<#else>result</#if> column="${r.fieldName}" property="${r.propertyName}" jdbcType="${r.jdbcType}"/>
</#list>
    </resultMap>

    <sql id="Base_Column_List"><#list records as r>${r.fieldName}<#sep>, </#sep></#list></sql>

    <insert id="insert" parameterType="${entityPackage}.${className}">
        insert into ${tablename} (<include refid="Base_Column_List"/>)
        values (<#list records as r><@param r/><#sep>, </#sep></#list>)
    </insert>

    <update id="update" parameterType="${entityPackage}.${className}">
        update ${tablename}
        <set>
<#list records as r><#if !keyNames?seq_contains(r.fieldName)>
            <if test="${r.propertyName} != null">${r.fieldName} = <@param r/>,</if>
</#if></#list>
        </set>
        where <#list keys as r>${r.fieldName} = <@param r/><#sep> and </#sep></#list>
    </update>

    <delete id="delete" parameterType="${entityPackage}.${className}">
        delete from ${tablename}
        where <#list keys as r>${r.fieldName} = <@param r/><#sep> and </#sep></#list>
    </delete>

    <select id="selectByKey" parameterType="${entityPackage}.${className}" resultMap="BaseResultMap">
        select <include refid="Base_Column_List"/> from ${tablename}
        where <#list keys as r>${r.fieldName} = <@param r/><#sep> and </#sep></#list>
    </select>

    <select id="selectList" parameterType="${entityPackage}.${className}" resultMap="BaseResultMap">
        select <include refid="Base_Column_List"/> from ${tablename}
        <where>
<#list records as r>
            <if test="${r.propertyName} != null">and ${r.fieldName} = <@param r/></if>
</#list>
        </where>
    </select>
</mapper>
