"""Writes the view-binding classes (com.app.xxrjk.databinding.<Layout>Binding) from the layouts, in
the form of Android's view-binding generator: `rootView` typed by the root tag, one field per view
with an `@+id/` (an `<include>` with an id becomes a field of the included layout's binding),
`inflate` twice and `bind` with findChildViewById. `<merge>` layouts are skipped, and so is any
layout whose binding class is already in the source tree given as the third argument.
Arguments: the layout folder, the output source root[, the source root of hand-kept bindings]."""
import os
import shutil
import sys
import xml.etree.ElementTree as ET

ANDROID = "{http://schemas.android.com/apk/res/android}"
PACKAGE = "com.app.xxrjk.databinding"
# Bare tags resolve as LayoutInflater does: android.view and android.webkit for these, else android.widget.
BARE = {"View": "android.view", "SurfaceView": "android.view", "TextureView": "android.view",
        "ViewStub": "android.view", "WebView": "android.webkit"}

layouts, out = sys.argv[1], sys.argv[2]
kept = os.path.join(sys.argv[3], *PACKAGE.split(".")) if len(sys.argv) > 3 else None


def camel(name, upper):
    parts = [p for p in name.split("_") if p]
    text = "".join(p[0].upper() + p[1:] for p in parts)
    return text if upper else text[0].lower() + text[1:]


def binding_name(layout):
    return camel(layout, True) + "Binding"


def full_type(tag):
    return tag if "." in tag else BARE.get(tag, "android.widget") + "." + tag


def view_id(element):
    value = element.get(ANDROID + "id", "")
    for prefix in ("@+id/", "@id/"):
        if value.startswith(prefix):
            return value[len(prefix):]
    return None


def generate(layout, root):
    cls = binding_name(layout)
    fields = {}  # id -> (field name, full type, kind: root / view / include)
    for element in root.iter():
        vid = view_id(element)
        if vid is None or vid in fields:
            continue
        if element.tag == "include":
            included = element.get("layout", "").replace("@layout/", "")
            fields[vid] = (camel(vid, False), PACKAGE + "." + binding_name(included), "include")
        else:
            fields[vid] = (camel(vid, False), full_type(element.tag), "root" if element is root else "view")
    root_type = full_type(root.tag)
    types = {root_type} | {t for _, t, _ in fields.values()}
    simple_names = {}
    for t in types | {"android.view.View"}:
        simple_names.setdefault(t.rsplit(".", 1)[1], set()).add(t)

    def short(t):  # the simple name, unless two types share it
        name = t.rsplit(".", 1)[1]
        return name if len(simple_names[name]) == 1 else t

    imports = {"android.view.LayoutInflater", "android.view.View", "android.view.ViewGroup",
               "androidx.annotation.NonNull", "androidx.annotation.Nullable",
               "androidx.viewbinding.ViewBinding", "com.app.atlas.R"}
    imports |= {t for t in types if short(t) != t and not t.startswith(PACKAGE + ".")}
    if any(kind != "root" for _, _, kind in fields.values()):
        imports.add("androidx.viewbinding.ViewBindings")

    order = sorted(fields.items())
    rt = short(root_type)
    lines = ["package %s;" % PACKAGE, ""]
    group = None
    for name in sorted(imports):
        if group is not None and name.split(".")[0] != group:
            lines.append("")
        group = name.split(".")[0]
        lines.append("import %s;" % name)
    lines += ["", "public final class %s implements ViewBinding {" % cls,
              "  @NonNull", "  private final %s rootView;" % rt, ""]
    for _, (field, t, _) in order:
        lines += ["  @NonNull", "  public final %s %s;" % (short(t), field), ""]
    params = ["@NonNull %s rootView" % rt] + ["@NonNull %s %s" % (short(t), f) for _, (f, t, _) in order]
    lines.append("  private %s(%s) {" % (cls, ",\n      ".join(params)))
    lines.append("    this.rootView = rootView;")
    lines += ["    this.%s = %s;" % (f, f) for _, (f, _, _) in order]
    lines += ["  }", "",
              "  @Override", "  @NonNull", "  public %s getRoot() {" % rt, "    return rootView;", "  }", "",
              "  @NonNull",
              "  public static %s inflate(@NonNull LayoutInflater inflater) {" % cls,
              "    return inflate(inflater, null, false);", "  }", "",
              "  @NonNull",
              "  public static %s inflate(@NonNull LayoutInflater inflater," % cls,
              "      @Nullable ViewGroup parent, boolean attachToParent) {",
              "    View root = inflater.inflate(R.layout.%s, parent, false);" % layout,
              "    if (attachToParent) {", "      parent.addView(root);", "    }",
              "    return bind(root);", "  }", "",
              "  @NonNull",
              "  public static %s bind(@NonNull View rootView) {" % cls]
    args = ["(%s) rootView" % rt]
    body = []
    for vid, (field, t, kind) in order:
        if kind == "root":
            body += ["%s %s = (%s) rootView;" % (short(t), field, short(t)), ""]
            args.append(field)
            continue
        body += ["id = R.id.%s;" % vid,
                 "%s %s = ViewBindings.findChildViewById(rootView, id);" % (
                     "View" if kind == "include" else short(t), field),
                 "if (%s == null) {" % field, "  break missingId;", "}"]
        if kind == "include":
            body.append("%s binding_%s = %s.bind(%s);" % (short(t), field, short(t), field))
            args.append("binding_" + field)
        else:
            args.append(field)
        body.append("")
    ret = "return new %s(%s);" % (cls, ", ".join(args))
    if "ViewBindings" in "".join(body):
        lines += ["    int id;", "    missingId: {"]
        lines += [("      " + b) if b else "" for b in body]
        lines += ["      " + ret, "    }",
                  "    String missingId = rootView.getResources().getResourceName(id);",
                  '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));']
    else:
        lines += ["    if (rootView == null) {", '      throw new NullPointerException("rootView");', "    }"]
        lines += [("    " + b) if b else "" for b in body]
        lines.append("    " + ret)
    lines += ["  }", "}", ""]
    return cls, "\n".join(lines)


target = os.path.join(out, *PACKAGE.split("."))
shutil.rmtree(target, ignore_errors=True)
os.makedirs(target)
for file in sorted(os.listdir(layouts)):
    if not file.endswith(".xml"):
        continue
    layout = file[:-4]
    if kept and os.path.exists(os.path.join(kept, binding_name(layout) + ".java")):
        continue
    root = ET.parse(os.path.join(layouts, file)).getroot()
    if root.tag == "merge":
        continue
    cls, text = generate(layout, root)
    with open(os.path.join(target, cls + ".java"), "w", encoding="utf-8") as f:
        f.write(text)
